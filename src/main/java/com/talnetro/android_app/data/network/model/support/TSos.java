/*
 * Immutable pair of a contact type id and a comment, with value equality over both fields.
 */
package com.talnetro.android_app.data.network.model.support;

import java.util.Objects;

public class TSos {
    /**
     * The id is a boxed Integer, so it can be null. Both equals and hashCode handle null, and a
     * null id hashes as 0.
     */
    public final Integer contactTypeId;
    public final String comment;

    public TSos(Integer contactTypeId, String comment) {
        this.contactTypeId = contactTypeId;
        this.comment = comment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TSos tSos = (TSos) o;
        return Objects.equals(contactTypeId, tSos.contactTypeId) &&
                Objects.equals(comment, tSos.comment);
    }

    @Override
    public int hashCode() {
        int result = contactTypeId != null ? contactTypeId.hashCode() : 0;
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        return result;
    }
}
