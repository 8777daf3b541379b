/*
 * Immutable, serializable contact entry: a typeId naming the channel, plus its value; two contacts
 * are equal only when both fields match.
 */
package com.talnetro.android_app.data.network.model.profile;

import java.io.Serializable;
import java.util.Objects;

public class TContact implements Serializable {

    /**
     * Codes for typeId; the constructor accepts any int, so a value outside this set is kept as
     * given.
     */
    public static final int EMAIL = 10;
    public static final int ICQ = 11;
    public static final int MSN = 12;
    public static final int SKYPE = 13;
    public static final int PHONE_OFFICE = 14;
    public static final int FAX_OFFICE = 15;
    public static final int PHONE_MOBILE = 16;
    public static final int JUSTVOIP = 18;
    public static final int WWW = 19;
    public static final int VIBER = 20;
    public static final int WHATS_APP = 21;
    public static final int TELEGRAM = 22;

    public final int typeId;
    public final String value;

    public TContact(int typeId, String value) {
        this.typeId = typeId;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TContact tContact = (TContact) o;

        // The same number stored once as an office phone and once as a mobile phone counts as two
        // different contacts.
        if (typeId != tContact.typeId) return false;
        return Objects.equals(value, tContact.value);
    }

    @Override
    public int hashCode() {
        // Example: typeId EMAIL (10) with a null value hashes to 31*10+0 = 310.
        int result = typeId;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

}
