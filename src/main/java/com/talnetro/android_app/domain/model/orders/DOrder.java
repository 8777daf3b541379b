/*
 * An immutable order record holding ids, two dates, a note, the assigned user, truck and delivery
 * point, four price amounts, urgency and confirmation flags, a total and a description. Changes
 * are made by copying: withNote and withDelivery each build a new DOrder that replaces only their
 * arguments and keeps every other field. In a Parcel, dates are stored as epoch milliseconds with
 * -1 meaning null, and the truck and the BigDecimal amounts go through Java serialization. Because
 * of this, writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.talnetro.android_app.domain.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.orders.TPoint;
import com.talnetro.android_app.data.network.model.orders.TTruck;
import com.talnetro.android_app.data.network.model.profile.TUser;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DOrder implements Parcelable, Serializable {
    public final long orderId;
    public final long sequenceNumber;
    public final Date createdDate;
    public final Date date;
    public final String note;

    public final TUser user;
    public final TTruck truck;
    public final TPoint point;

    public final BigDecimal basePrice;
    public final BigDecimal unitPrice;
    public final BigDecimal netAmount;
    public final BigDecimal grossAmount;

    public final boolean isUrgent;
    public final boolean isConfirmed;

    public final BigDecimal totalAmount;

    public final String description;

    /**
     * Produces an empty order: zero ids, false flags and null in every other field. Callers must
     * null-check any object field they read from it.
     */
    public DOrder() {
        this.orderId = 0L;
        this.sequenceNumber = 0L;
        this.createdDate = null;
        this.date = null;
        this.note = null;
        this.user = null;
        this.truck = null;
        this.point = null;
        this.basePrice = null;
        this.unitPrice = null;
        this.netAmount = null;
        this.grossAmount = null;
        this.isUrgent = false;
        this.isConfirmed = false;
        this.totalAmount = null;
        this.description = null;
    }

    public DOrder(long orderId, long sequenceNumber, Date createdDate, Date date, String note,
                  TUser user, TTruck truck, TPoint point,
                  BigDecimal basePrice, BigDecimal unitPrice, BigDecimal netAmount, BigDecimal grossAmount,
                  boolean isUrgent, boolean isConfirmed,
                  BigDecimal totalAmount, String description) {
        this.orderId = orderId;
        this.sequenceNumber = sequenceNumber;
        this.createdDate = createdDate;
        this.date = date;
        this.note = note;
        this.user = user;
        this.truck = truck;
        this.point = point;
        this.basePrice = basePrice;
        this.unitPrice = unitPrice;
        this.netAmount = netAmount;
        this.grossAmount = grossAmount;
        this.isUrgent = isUrgent;
        this.isConfirmed = isConfirmed;
        this.totalAmount = totalAmount;
        this.description = description;
    }

    /**
     * Copy with only the note replaced. Passing null clears the note.
     */
    public DOrder withNote(String note) {
        return new DOrder(this.orderId, this.sequenceNumber, this.createdDate, this.date, note, this.user, this.truck, this.point, this.basePrice, this.unitPrice, this.netAmount, this.grossAmount, this.isUrgent, this.isConfirmed, this.totalAmount, this.description);
    }

    /**
     * Replaces the delivery date, user, truck and point together. createdDate, note, prices,
     * flags, total and description are kept from this order.
     */
    public DOrder withDelivery(Date date, TUser user, TTruck truck, TPoint point) {
        return new DOrder(this.orderId, this.sequenceNumber, this.createdDate, date, this.note, user, truck, point, this.basePrice, this.unitPrice, this.netAmount, this.grossAmount, this.isUrgent, this.isConfirmed, this.totalAmount, this.description);
    }

    protected DOrder(Parcel in) {
        orderId = in.readLong();
        sequenceNumber = in.readLong();
        // Dates are stored as epoch milliseconds. -1 is the value writeToParcel uses for a null
        // date, so it maps back to null here.
        long createdDateTime = in.readLong();
        createdDate = createdDateTime != -1 ? new Date(createdDateTime) : null;
        long dateTime = in.readLong();
        date = dateTime != -1 ? new Date(dateTime) : null;
        note = in.readString();
        user = in.readParcelable(TUser.class.getClassLoader());
        // The truck is serialized rather than parcelled, to match writeSerializable in
        // writeToParcel. The cast expects a TTruck to have been written at this position.
        truck = (TTruck) in.readSerializable();
        point = in.readParcelable(TPoint.class.getClassLoader());
        // BigDecimal has no Parcel support of its own, so each amount goes through Java
        // serialization. A null written this way reads back as null.
        basePrice = (BigDecimal) in.readSerializable();
        unitPrice = (BigDecimal) in.readSerializable();
        netAmount = (BigDecimal) in.readSerializable();
        grossAmount = (BigDecimal) in.readSerializable();
        // Flags are single bytes, and any non-zero value means true.
        isUrgent = in.readByte() != 0;
        isConfirmed = in.readByte() != 0;
        totalAmount = (BigDecimal) in.readSerializable();
        description = in.readString();
    }

    public static final Creator<DOrder> CREATOR = new Creator<DOrder>() {
        @Override
        public DOrder createFromParcel(Parcel in) {
            return new DOrder(in);
        }

        @Override
        public DOrder[] newArray(int size) {
            return new DOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DOrder orderInfo = (DOrder) o;

        // Primitive fields are compared first, so a cheap mismatch exits before any object
        // comparison.
        if (orderId != orderInfo.orderId) return false;
        if (sequenceNumber != orderInfo.sequenceNumber) return false;
        if (isUrgent != orderInfo.isUrgent) return false;
        if (isConfirmed != orderInfo.isConfirmed) return false;
        if (createdDate != null ? !createdDate.equals(orderInfo.createdDate) : orderInfo.createdDate != null)
            return false;
        if (date != null ? !date.equals(orderInfo.date) : orderInfo.date != null) return false;
        if (note != null ? !note.equals(orderInfo.note) : orderInfo.note != null) return false;
        if (user != null ? !user.equals(orderInfo.user) : orderInfo.user != null) return false;
        if (truck != null ? !truck.equals(orderInfo.truck) : orderInfo.truck != null) return false;
        if (point != null ? !point.equals(orderInfo.point) : orderInfo.point != null) return false;
        // BigDecimal.equals also compares scale. For example, 1.0 and 1.00 make two orders unequal
        // even though the numeric values match.
        if (basePrice != null ? !basePrice.equals(orderInfo.basePrice) : orderInfo.basePrice != null)
            return false;
        if (unitPrice != null ? !unitPrice.equals(orderInfo.unitPrice) : orderInfo.unitPrice != null)
            return false;
        if (netAmount != null ? !netAmount.equals(orderInfo.netAmount) : orderInfo.netAmount != null)
            return false;
        if (grossAmount != null ? !grossAmount.equals(orderInfo.grossAmount) : orderInfo.grossAmount != null)
            return false;
        if (description != null ? !description.equals(orderInfo.description) : orderInfo.description != null)
            return false;
        return totalAmount != null ? totalAmount.equals(orderInfo.totalAmount) : orderInfo.totalAmount == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half onto its low half, the same
        // result Long.hashCode gives. For example, orderId 5 gives 5, and 2^32 gives 1.
        int result = (int) (orderId ^ (orderId >>> 32));
        result = 31 * result + (int) (sequenceNumber ^ (sequenceNumber >>> 32));
        result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (truck != null ? truck.hashCode() : 0);
        result = 31 * result + (point != null ? point.hashCode() : 0);
        // Leaving basePrice and description out of the hash keeps the hashCode contract intact.
        // Equal orders still get the same hash, and orders that differ only in those fields simply
        // share a hash.
        result = 31 * result + (unitPrice != null ? unitPrice.hashCode() : 0);
        result = 31 * result + (netAmount != null ? netAmount.hashCode() : 0);
        result = 31 * result + (grossAmount != null ? grossAmount.hashCode() : 0);
        result = 31 * result + (isUrgent ? 1 : 0);
        result = 31 * result + (isConfirmed ? 1 : 0);
        result = 31 * result + (totalAmount != null ? totalAmount.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(orderId);
        dest.writeLong(sequenceNumber);
        // A null date is written as -1 and read back as null by the Parcel constructor.
        dest.writeLong(createdDate != null ? createdDate.getTime() : -1);
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeString(note);
        dest.writeParcelable(user, flags);
        // These writes form the wire format that the Parcel constructor reads back. A new field
        // must be inserted at the same position on both sides.
        dest.writeSerializable(truck);
        dest.writeParcelable(point, flags);
        dest.writeSerializable(basePrice);
        dest.writeSerializable(unitPrice);
        dest.writeSerializable(netAmount);
        dest.writeSerializable(grossAmount);
        dest.writeByte((byte) (isUrgent ? 1 : 0));
        dest.writeByte((byte) (isConfirmed ? 1 : 0));
        dest.writeSerializable(totalAmount);
        dest.writeString(description);
    }
}
