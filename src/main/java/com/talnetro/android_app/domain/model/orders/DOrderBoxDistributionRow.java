/*
 * Holds one immutable distribution row (a quantity, the order type, flower sort, flower size,
 * plantation and a cancelled flag) that can be passed between Android components through a Parcel
 * and compared by value. writeToParcel writes the six fields in a fixed order, and CREATOR sends
 * unparcelling to the Parcel constructor, which reads them back in that same order. equals and
 * hashCode use all six fields, and a null field matches only another null.
 */
package com.talnetro.android_app.domain.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.orders.TFlowerSize;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TOrderType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;

import java.math.BigDecimal;

public class DOrderBoxDistributionRow implements Parcelable {
    public final BigDecimal quantity;
    public final TOrderType orderType;
    public final TFlowerSort flowerSort;
    public final TFlowerSize flowerSize;
    public final TPlantation plantation;
    public final Boolean cancelled;

    public DOrderBoxDistributionRow(BigDecimal quantity, TOrderType orderType, TFlowerSort flowerSort, TFlowerSize flowerSize, TPlantation plantation, Boolean cancelled) {
        this.quantity = quantity;
        this.orderType = orderType;
        this.flowerSort = flowerSort;
        this.flowerSize = flowerSize;
        this.plantation = plantation;
        this.cancelled = cancelled;
    }

    protected DOrderBoxDistributionRow(Parcel in) {
        // BigDecimal is not Parcelable, so quantity travels as a Serializable. These reads must
        // keep exactly the order that writeToParcel uses. If one is moved, every later field is
        // read from the wrong slot, and the cast or the readParcelable call fails.
        quantity = (BigDecimal) in.readSerializable();
        orderType = in.readParcelable(TOrderType.class.getClassLoader());
        flowerSort = in.readParcelable(TFlowerSort.class.getClassLoader());
        flowerSize = in.readParcelable(TFlowerSize.class.getClassLoader());
        plantation = in.readParcelable(TPlantation.class.getClassLoader());
        // readValue pairs with writeValue and keeps a null Boolean apart from false, so an unknown
        // cancelled state survives the round trip.
        cancelled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android finds this static field by its name, CREATOR, when it rebuilds rows from a Parcel.
     * newArray is used when a whole array of rows is unparcelled.
     */
    public static final Creator<DOrderBoxDistributionRow> CREATOR = new Creator<DOrderBoxDistributionRow>() {
        @Override
        public DOrderBoxDistributionRow createFromParcel(Parcel in) {
            return new DOrderBoxDistributionRow(in);
        }

        @Override
        public DOrderBoxDistributionRow[] newArray(int size) {
            return new DOrderBoxDistributionRow[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the row carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that the Parcel constructor reads back, so the two
        // methods must change together.
        dest.writeSerializable(quantity);
        dest.writeParcelable(orderType, flags);
        dest.writeParcelable(flowerSort, flags);
        dest.writeParcelable(flowerSize, flags);
        dest.writeParcelable(plantation, flags);
        dest.writeValue(cancelled);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DOrderBoxDistributionRow that = (DOrderBoxDistributionRow) o;

        // BigDecimal.equals also compares scale, so quantities of 1.0 and 1.00 make two rows
        // unequal. hashCode agrees with this because it uses BigDecimal.hashCode.
        if (quantity != null ? !quantity.equals(that.quantity) : that.quantity != null) return false;
        if (orderType != null ? !orderType.equals(that.orderType) : that.orderType != null)
            return false;
        if (flowerSort != null ? !flowerSort.equals(that.flowerSort) : that.flowerSort != null)
            return false;
        if (flowerSize != null ? !flowerSize.equals(that.flowerSize) : that.flowerSize != null)
            return false;
        if (plantation != null ? !plantation.equals(that.plantation) : that.plantation != null)
            return false;
        return cancelled != null ? cancelled.equals(that.cancelled) : that.cancelled == null;

    }

    @Override
    public int hashCode() {
        // The fields are folded in with the multiplier 31 and in the same order as in equals, and
        // a null field adds 0. For example, a row where every field is null hashes to 0.
        int result = quantity != null ? quantity.hashCode() : 0;
        result = 31 * result + (orderType != null ? orderType.hashCode() : 0);
        result = 31 * result + (flowerSort != null ? flowerSort.hashCode() : 0);
        result = 31 * result + (flowerSize != null ? flowerSize.hashCode() : 0);
        result = 31 * result + (plantation != null ? plantation.hashCode() : 0);
        result = 31 * result + (cancelled != null ? cancelled.hashCode() : 0);
        return result;
    }
}
