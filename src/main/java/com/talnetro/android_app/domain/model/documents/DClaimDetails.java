/*
 * Immutable claim value, built either directly from its ten values or restored from an Android
 * Parcel so it can be passed between components. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, and that shared order is the only link between the two. The
 * nested Photo type follows the same scheme for each attached picture. Equality and hashing cover
 * all ten fields, so the nested invoice, head, row and photo types' own equals methods decide when
 * two claims match.
 */
package com.talnetro.android_app.domain.model.documents;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.documents.TClaimDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DClaimDetails implements Parcelable {
    public final int status;
    public final long timestamp;
    /**
     * The boxed ids, quantity and comment may be null; they are parcelled with writeValue and
     * readValue, which carry a null through a round trip.
     */
    public final Long customerId;
    public final Long documentId;
    public final DInvoice invoice;
    public final DInvoiceDetails.Head head;
    /**
     * Row elements go through Parcel.writeList, which writes each element by its runtime type, so
     * a Row must be a type that Parcel.writeValue supports.
     */
    public final List<TClaimDetails.Row> rows;
    public final Integer quantity;
    public final String comment;
    public final List<Photo> photos;

    /**
     * Stores the given references as they are, so lists the caller changes later show through
     * these final fields.
     */
    public DClaimDetails(
            int status,
            long timestamp,
            Long customerId,
            Long documentId,
            DInvoice invoice,
            DInvoiceDetails.Head head,
            List<TClaimDetails.Row> rows,
            Integer quantity,
            String comment,
            List<Photo> photos) {

        this.status = status;
        this.timestamp = timestamp;
        this.customerId = customerId;
        this.documentId = documentId;
        this.invoice = invoice;
        this.head = head;
        this.rows = rows;
        this.quantity = quantity;
        this.comment = comment;
        this.photos = photos;
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must use the same order and matching read calls as writeToParcel; swapping two reads would
     * feed one field's bytes into another or throw.
     */
    protected DClaimDetails(Parcel in) {
        status = in.readInt();
        timestamp = in.readLong();
        customerId = (Long)in.readValue(Long.class.getClassLoader());
        documentId = (Long)in.readValue(Long.class.getClassLoader());
        invoice = in.readParcelable(DInvoice.class.getClassLoader());
        // head is written with writeSerializable, so DInvoiceDetails.Head must be Serializable,
        // and it comes back as a deserialized copy.
        head = (DInvoiceDetails.Head)in.readSerializable();
        // readList fills an existing list, so a new ArrayList is made first; the restored rows
        // field is therefore a non-null mutable list.
        rows = new ArrayList<>();
        in.readList(rows, TClaimDetails.Row.class.getClassLoader());
        quantity = (Integer)in.readValue(Integer.class.getClassLoader());
        comment = in.readString();
        // createTypedArrayList rebuilds each entry through Photo.CREATOR and returns null when a
        // null list was written.
        photos = in.createTypedArrayList(Photo.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild DClaimDetails objects and arrays from
     * a Parcel.
     */
    public static final Creator<DClaimDetails> CREATOR = new Creator<DClaimDetails>() {
        @Override
        public DClaimDetails createFromParcel(Parcel in) {
            return new DClaimDetails(in);
        }

        @Override
        public DClaimDetails[] newArray(int size) {
            return new DClaimDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeLong(timestamp);
        dest.writeValue(customerId);
        dest.writeValue(documentId);
        // The invoice is nested as a Parcelable, so DInvoice's own field layout is embedded inside
        // this one.
        dest.writeParcelable(invoice, flags);
        dest.writeSerializable(head);
        dest.writeList(rows);
        dest.writeValue(quantity);
        dest.writeString(comment);
        dest.writeTypedList(photos);
    }

    //endregion

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DClaimDetails that = (DClaimDetails) o;

        if (status != that.status) return false;
        if (timestamp != that.timestamp) return false;
        if (!Objects.equals(customerId, that.customerId)) return false;
        if (!Objects.equals(documentId, that.documentId)) return false;
        if (!Objects.equals(invoice, that.invoice)) return false;
        if (!Objects.equals(head, that.head)) return false;
        if (!Objects.equals(rows, that.rows)) return false;
        if (!Objects.equals(quantity, that.quantity)) return false;
        if (!Objects.equals(comment, that.comment)) return false;
        return Objects.equals(photos, that.photos);
    }

    @Override
    public int hashCode() {
        int result = status;
        // Folds the 64-bit timestamp into 32 bits by XOR-ing its halves; for example, 4294967301
        // (2^32 + 5) gives 5 ^ 1 = 4.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (customerId != null ? customerId.hashCode() : 0);
        result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
        result = 31 * result + (invoice != null ? invoice.hashCode() : 0);
        result = 31 * result + (head != null ? head.hashCode() : 0);
        result = 31 * result + (rows != null ? rows.hashCode() : 0);
        result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (photos != null ? photos.hashCode() : 0);
        return result;
    }

    /**
     * Attached picture that holds either a network photo or a local Uri; each public constructor
     * sets one of them and leaves the other null.
     */
    public static class Photo implements Parcelable {
        public final TClaimDetails.Photo networkPhoto;
        public final Uri uri;

        public Photo(TClaimDetails.Photo photo) {
            networkPhoto = photo;
            uri = null;
        }

        public Photo(Uri uri) {
            networkPhoto = null;
            this.uri = uri;
        }

        /**
         * True for photos built from a Uri and false for those built from a network photo.
         */
        public boolean hasUri() {
            return uri != null;
        }

        //region Parcelable
        @Override
        public int describeContents() {
            return 0;
        }

        protected Photo(Parcel in) {
            // The network photo travels as a Serializable and the Uri as a Parcelable, in the same
            // order writeToParcel uses; either one may be null.
            networkPhoto = (TClaimDetails.Photo)in.readSerializable();
            uri = in.readParcelable(Uri.class.getClassLoader());
        }

        public static final Creator<Photo> CREATOR = new Creator<Photo>() {
            @Override
            public Photo createFromParcel(Parcel in) {
                return new Photo(in);
            }

            @Override
            public Photo[] newArray(int size) {
                return new Photo[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(networkPhoto);
            dest.writeParcelable(uri, flags);
        }

        //endregion

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Photo)) return false;

            Photo photo = (Photo) o;

            if (!Objects.equals(networkPhoto, photo.networkPhoto))
                return false;
            return Objects.equals(uri, photo.uri);
        }

        @Override
        public int hashCode() {
            // Combines both fields, using 0 for whichever is null, so a Uri photo and a network
            // photo hash from different slots.
            int result = networkPhoto != null ? networkPhoto.hashCode() : 0;
            result = 31 * result + (uri != null ? uri.hashCode() : 0);
            return result;
        }
    }
}
