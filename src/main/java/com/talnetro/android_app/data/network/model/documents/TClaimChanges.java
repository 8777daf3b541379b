/*
 * Describes a set of edits to a claim. It holds the target client, the optional existing claim id,
 * the invoice and invoice head, the changed rows, an optional subject, a comment and photos. The
 * rows reuse TClaimDetails.Row, so row comparison comes from that class's equals. equals and
 * hashCode cover every field, and the nested Photo and Row types also define value equality. As a
 * result, two change sets built separately from identical inputs compare equal and hash alike, so
 * they can be compared by value.
 */
package com.talnetro.android_app.data.network.model.documents;

import java.util.List;

public class TClaimChanges {
    public final int status;
    /**
     * id пользователя для которого вносятся изменения
     */
    public final int clientId;
    /**
     * Boxed, so null is allowed. equals and hashCode treat null as a value that equals only
     * another null.
     */
    public final Long claimId;
    public final long claimInvoiceId;
    public final long claimInvoiceHeadId;
    /**
     * Element type is TClaimDetails.Row, so list equality depends on that class's rowId and
     * BigDecimal comparison.
     */
    public final List<TClaimDetails.Row> claimInvoiceRows;
    public final Integer claimSubjectId;
    public final String claimComment;
    public final List<Photo> photos;

    public TClaimChanges(int status, int clientId, Long claimId, long claimInvoiceId, long claimInvoiceHeadId, List<TClaimDetails.Row> claimInvoiceRows, Integer claimSubjectId, String claimComment, List<Photo> photos) {
        this.status = status;
        this.clientId = clientId;
        this.claimId = claimId;
        this.claimInvoiceId = claimInvoiceId;
        this.claimInvoiceHeadId = claimInvoiceHeadId;
        this.claimInvoiceRows = claimInvoiceRows;
        this.claimSubjectId = claimSubjectId;
        this.claimComment = claimComment;
        this.photos = photos;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TClaimChanges that = (TClaimChanges) o;

        if (status != that.status) return false;
        if (clientId != that.clientId) return false;
        if (claimInvoiceId != that.claimInvoiceId) return false;
        if (claimInvoiceHeadId != that.claimInvoiceHeadId) return false;
        // Each nullable field counts as equal when both sides are null, or when equals on this
        // side's value holds against the other.
        if (claimId != null ? !claimId.equals(that.claimId) : that.claimId != null) return false;
        if (claimInvoiceRows != null ? !claimInvoiceRows.equals(that.claimInvoiceRows) : that.claimInvoiceRows != null)
            return false;
        if (claimSubjectId != null ? !claimSubjectId.equals(that.claimSubjectId) : that.claimSubjectId != null)
            return false;
        if (claimComment != null ? !claimComment.equals(that.claimComment) : that.claimComment != null)
            return false;
        // List equality is order-sensitive, so the same photos in a different order make the
        // objects unequal.
        return photos != null ? photos.equals(that.photos) : that.photos == null;
    }

    @Override
    public int hashCode() {
        int result = status;
        result = 31 * result + clientId;
        result = 31 * result + (claimId != null ? claimId.hashCode() : 0);
        // Folds the 64-bit id into an int by XORing its high and low halves. For 0x1_0000_0002
        // that gives 1 ^ 2 = 3.
        result = 31 * result + (int) (claimInvoiceId ^ (claimInvoiceId >>> 32));
        result = 31 * result + (int) (claimInvoiceHeadId ^ (claimInvoiceHeadId >>> 32));
        result = 31 * result + (claimInvoiceRows != null ? claimInvoiceRows.hashCode() : 0);
        result = 31 * result + (claimSubjectId != null ? claimSubjectId.hashCode() : 0);
        result = 31 * result + (claimComment != null ? claimComment.hashCode() : 0);
        result = 31 * result + (photos != null ? photos.hashCode() : 0);
        return result;
    }

    /**
     * Photo reference sent with the edits. Equality uses both fileName and photoId, unlike
     * TClaimDetails.Photo, which compares by id alone.
     */
    public static class Photo {
        public final String fileName;
        public final String photoId;

        public Photo(String fileName, String photoId) {
            this.fileName = fileName;
            this.photoId = photoId;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Photo photo = (Photo) o;

            if (fileName != null ? !fileName.equals(photo.fileName) : photo.fileName != null)
                return false;
            return photoId != null ? photoId.equals(photo.photoId) : photo.photoId == null;

        }

        @Override
        public int hashCode() {
            // A null field hashes as 0, so a photo with both fields null has hash 0.
            int result = fileName != null ? fileName.hashCode() : 0;
            result = 31 * result + (photoId != null ? photoId.hashCode() : 0);
            return result;
        }
    }
}
