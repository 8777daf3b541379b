/*
 * Full claim as loaded for viewing: status, timestamp, id, the invoice and invoice head it belongs
 * to, the claimed rows, subject, comment and photos. Row carries each row's claimed stems and
 * per-stem price, and TClaimChanges reuses it for edits. Photo is Serializable and compares by id
 * only.
 */
package com.talnetro.android_app.data.network.model.documents;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class TClaimDetails {
    public final int status;
    public final String timestamp;
    public final long id;
    public final TInvoice invoice;
    public final TInvoiceDetails.Head invoiceDetailsHead;
    public final List<Row> claimInvoiceRows;
    /**
     * Primitive int here, while TClaimChanges carries the subject as a nullable Integer.
     */
    public final int claimSubjectId;
    public final String claimComment;
    public final List<Photo> photos;

    public TClaimDetails(int status, String timestamp, long id, TInvoice invoice, TInvoiceDetails.Head invoiceDetailsHead, List<Row> claimInvoiceRows, int claimSubjectId, String claimComment, List<Photo> photos) {
        this.status = status;
        this.timestamp = timestamp;
        this.id = id;
        this.invoice = invoice;
        this.invoiceDetailsHead = invoiceDetailsHead;
        this.claimInvoiceRows = claimInvoiceRows;
        this.claimSubjectId = claimSubjectId;
        this.claimComment = claimComment;
        this.photos = photos;
    }

    public static class Row {
        public final long rowId;
        /**
         * Stems are a BigDecimal here, while invoice rows count stems as an int.
         */
        public final BigDecimal claimStems;
        public final BigDecimal claimPerStemPrice;

        public Row(long rowId, BigDecimal claimStems, BigDecimal claimPerStemPrice) {
            this.rowId = rowId;
            this.claimStems = claimStems;
            this.claimPerStemPrice = claimPerStemPrice;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Row row = (Row) o;

            if (rowId != row.rowId) return false;
            // BigDecimal.equals also compares scale, so claimed stems of 1.0 and 1.00 make two
            // rows unequal. hashCode below is scale-sensitive as well, which keeps the two methods
            // consistent.
            if (!Objects.equals(claimStems, row.claimStems)) return false;
            return Objects.equals(claimPerStemPrice, row.claimPerStemPrice);

        }

        @Override
        public int hashCode() {
            // Same long folding as in TClaimChanges: high 32 bits XOR low 32 bits, then the
            // 31-multiplier chain.
            int result = (int) (rowId ^ (rowId >>> 32));
            result = 31 * result + (claimStems != null ? claimStems.hashCode() : 0);
            result = 31 * result + (claimPerStemPrice != null ? claimPerStemPrice.hashCode() : 0);
            return result;
        }
    }

    public static class Photo implements Serializable {
        public final String id;
        public final String url;

        public Photo(String id, String url) {
            this.id = id;
            this.url = url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Photo photo = (Photo) o;
            // Only id decides equality. Two photos with the same id but different URLs are equal,
            // and hashCode uses id alone to stay consistent with that.
            return Objects.equals(id, photo.id);
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }
    }
}
