/*
 * Immutable domain claim with two optional ids, two amounts, a count and total, the user,
 * plantation, note, kind, a BigDecimal amount and a list of photo URIs. It travels as a
 * Parcelable: writeToParcel and the Parcel constructor handle the twelve fields in the same order,
 * so adding or reordering one means changing both. equals and hashCode each cover all twelve
 * fields.
 */
package com.talnetro.android_app.domain.model.documents;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.profile.TUser;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class DClaim implements Parcelable, Serializable {
    /**
     * Boxed so that an id can be absent; the parcel code uses writeValue and readValue, which
     * carry null.
     */
    public final Long firstId;
    public final Long secondId;
    public final long firstAmount;
    public final long secondAmount;
    public final int count;
    public final long total;
    public final TUser user;
    public final TPlantation plantation;
    public final String note;
    public final int kind;
    public final BigDecimal amount;
    public final List<Uri> photos;

    public DClaim(Long firstId, Long secondId, long firstAmount, long secondAmount, int count, long total, TUser user, TPlantation plantation, String note, int kind, BigDecimal amount, List<Uri> photos) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.count = count;
        this.total = total;
        this.user = user;
        this.plantation = plantation;
        this.note = note;
        this.kind = kind;
        this.amount = amount;
        this.photos = photos;
    }


    protected DClaim(Parcel in) {
        // The reads mirror writeToParcel field for field; any mismatch shifts every later field
        // onto the wrong bytes.
        firstId = (Long) in.readValue(Long.class.getClassLoader());
        secondId = (Long) in.readValue(Long.class.getClassLoader());
        firstAmount = in.readLong();
        secondAmount = in.readLong();
        count = in.readInt();
        total = in.readLong();
        user = in.readParcelable(TUser.class.getClassLoader());
        plantation = in.readParcelable(TPlantation.class.getClassLoader());
        note = in.readString();
        kind = in.readInt();
        // The BigDecimal goes through Java serialization, paired with writeSerializable below.
        amount = (BigDecimal) in.readSerializable();
        // Photos are rebuilt with Uri.CREATOR, matching the writeTypedList call in writeToParcel.
        photos = in.createTypedArrayList(Uri.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DClaim dClaim = (DClaim) o;

        if (firstAmount != dClaim.firstAmount) return false;
        if (secondAmount != dClaim.secondAmount) return false;
        if (count != dClaim.count) return false;
        if (total != dClaim.total) return false;
        if (kind != dClaim.kind) return false;
        if (!Objects.equals(firstId, dClaim.firstId)) return false;
        if (!Objects.equals(secondId, dClaim.secondId)) return false;
        if (!Objects.equals(user, dClaim.user)) return false;
        if (!Objects.equals(plantation, dClaim.plantation)) return false;
        if (!Objects.equals(note, dClaim.note)) return false;
        // BigDecimal.equals also compares scale, so amounts of 1.0 and 1.00 make two claims
        // unequal.
        if (!Objects.equals(amount, dClaim.amount)) return false;
        return Objects.equals(photos, dClaim.photos);

    }

    @Override
    public int hashCode() {
        int result = firstId != null ? firstId.hashCode() : 0;
        result = 31 * result + (secondId != null ? secondId.hashCode() : 0);
        // A long is folded to an int by XORing its high and low halves: firstAmount 4294967297
        // gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (firstAmount ^ (firstAmount >>> 32));
        result = 31 * result + (int) (secondAmount ^ (secondAmount >>> 32));
        result = 31 * result + count;
        result = 31 * result + (int) (total ^ (total >>> 32));
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (plantation != null ? plantation.hashCode() : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + kind;
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (photos != null ? photos.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(firstId);
        dest.writeValue(secondId);
        dest.writeLong(firstAmount);
        dest.writeLong(secondAmount);
        dest.writeInt(count);
        dest.writeLong(total);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(plantation, flags);
        dest.writeString(note);
        dest.writeInt(kind);
        dest.writeSerializable(amount);
        dest.writeTypedList(photos);
    }

    public static final Creator<DClaim> CREATOR = new Creator<DClaim>() {
        @Override
        public DClaim createFromParcel(Parcel in) {
            return new DClaim(in);
        }

        @Override
        public DClaim[] newArray(int size) {
            return new DClaim[size];
        }
    };
}
