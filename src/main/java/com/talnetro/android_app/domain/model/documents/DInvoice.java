/*
 * Immutable invoice value that can be passed both as a Java Serializable and as an Android
 * Parcelable. getFileName derives a display name, preferring the explicit fileName and otherwise
 * cutting one out of the archive path. The Parcel constructor and writeToParcel must keep the same
 * field order, and the nested claims list is rebuilt through DClaim's CREATOR.
 */
package com.talnetro.android_app.domain.model.documents;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talnetro.android_app.data.network.model.profile.TUser;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class DInvoice implements Serializable, Parcelable {
    public final long id;
    public final Long number;
    public final TUser user;
    public final BigDecimal amount;
    public final String status;
    public final String archivePath;
    public final List<DClaim> claims;
    public final String fileName;

    public DInvoice(long id, Long number, TUser user, BigDecimal amount, String status, String archivePath, List<DClaim> claims, String fileName) {
        this.id = id;
        this.number = number;
        this.user = user;
        this.amount = amount;
        this.status = status;
        this.archivePath = archivePath;
        this.claims = claims;
        this.fileName = fileName;
    }

    /**
     * Returns fileName when it is non-empty, or null when archivePath is null or empty. Otherwise
     * it returns the text after the last backslash with every ".zip" removed, so the path
     * a\b\c.zip gives c. When there is no backslash, lastIndexOf returns -1 and the whole path is
     * used.
     */
    public String getFileName() {
        if (!TextUtils.isEmpty(fileName))
            return fileName;
        if (TextUtils.isEmpty(archivePath))
            return null;
        int lastSlash = archivePath.lastIndexOf("\\");
        return archivePath.substring(lastSlash + 1).replace(".zip", "");
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    protected DInvoice(Parcel in) {
        id = in.readLong();
        number = (Long)in.readValue(Long.class.getClassLoader());
        // user is read with readParcelable, so TUser must be Parcelable.
        user = in.readParcelable(TUser.class.getClassLoader());
        // BigDecimal has no dedicated Parcel method, so the amount is carried as a Serializable
        // and restored as a new instance.
        amount = (BigDecimal)in.readSerializable();
        status = in.readString();
        archivePath = in.readString();
        // DClaim.CREATOR rebuilds each claim, and a null list written by writeTypedList comes back
        // as null.
        claims = in.createTypedArrayList(DClaim.CREATOR);
        fileName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeValue(number);
        dest.writeParcelable(user, flags);
        dest.writeSerializable(amount);
        dest.writeString(status);
        dest.writeString(archivePath);
        dest.writeTypedList(claims);
        dest.writeString(fileName);
    }

    /**
     * Android looks up this static field by name to rebuild DInvoice objects and arrays from a
     * Parcel.
     */
    public static final Creator<DInvoice> CREATOR = new Creator<DInvoice>() {
        @Override
        public DInvoice createFromParcel(Parcel in) {
            return new DInvoice(in);
        }

        @Override
        public DInvoice[] newArray(int size) {
            return new DInvoice[size];
        }
    };

    //endregion

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DInvoice invoice = (DInvoice) o;

        // Equality and hashing both leave out fileName, so two invoices that differ only in
        // fileName compare equal and hash alike.
        if (id != invoice.id) return false;
        if (!Objects.equals(number, invoice.number)) return false;
        if (!Objects.equals(user, invoice.user)) return false;
        if (!Objects.equals(amount, invoice.amount)) return false;
        if (!Objects.equals(status, invoice.status)) return false;
        if (!Objects.equals(archivePath, invoice.archivePath))
            return false;
        return Objects.equals(claims, invoice.claims);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its upper and lower halves, the same way as
        // timestamp in DClaimDetails.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (archivePath != null ? archivePath.hashCode() : 0);
        result = 31 * result + (claims != null ? claims.hashCode() : 0);
        return result;
    }
}
