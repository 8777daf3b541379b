/*
 * Value object holding a contact's integer id and name; equals and hashCode both use id and name,
 * null names included, so equal instances match in sets and maps.
 */
package com.talnetro.android_app.domain.model.profile;

import java.io.Serializable;

public class DContact implements Serializable {

    public final int contactId;

    public final String contactName;

    public DContact(int contactId, String contactName) {
        this.contactId = contactId;
        this.contactName = contactName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DContact dContact = (DContact) o;

        if (contactId != dContact.contactId) return false;
        return contactName != null ? contactName.equals(dContact.contactName) : dContact.contactName == null;

    }

    @Override
    public int hashCode() {
        int result = contactId;
        // A null name adds 0, so id 2 with no name hashes to 31 * 2 = 62.
        result = 31 * result + (contactName != null ? contactName.hashCode() : 0);
        return result;
    }
}
