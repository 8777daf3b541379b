/*
 * One row of a completed invoice: a flower type, sort, plantation and country, each a network
 * model kept as a nested Parcelable, plus three boolean flags. The Parcel constructor and
 * writeToParcel share a fixed order, the four objects first and then the three flags as single
 * bytes, and must always be changed together. equals and hashCode both cover all seven fields, so
 * two rows are equal only when every object and flag matches.
 */
package com.talnetro.android_app.domain.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;

public class DCompletedInvoiceRow implements Parcelable {
    public final TFlowerType flowerType;
    public final TFlowerSort flowerSort;
    public final TPlantation plantation;
    public final TCountry country;

    public final boolean isFirstFlag;
    public final boolean isSecondFlag;
    public final boolean isThirdFlag;

    public DCompletedInvoiceRow(TFlowerType flowerType,
                                TFlowerSort flowerSort,
                                TPlantation plantation,
                                TCountry country,
                                boolean isFirstFlag,
                                boolean isSecondFlag,
                                boolean isThirdFlag) {
        this.flowerType = flowerType;
        this.flowerSort = flowerSort;
        this.plantation = plantation;
        this.country = country;
        this.isFirstFlag = isFirstFlag;
        this.isSecondFlag = isSecondFlag;
        this.isThirdFlag = isThirdFlag;
    }

    protected DCompletedInvoiceRow(Parcel in) {
        // Each nested object is read with its own class's loader so the Parcel can find its
        // CREATOR. A null written by writeParcelable comes back as null.
        flowerType = in.readParcelable(TFlowerType.class.getClassLoader());
        flowerSort = in.readParcelable(TFlowerSort.class.getClassLoader());
        plantation = in.readParcelable(TPlantation.class.getClassLoader());
        country = in.readParcelable(TCountry.class.getClassLoader());
        // Booleans travel as bytes, and any non-zero byte reads as true. writeToParcel only ever
        // writes 0 or 1.
        isFirstFlag = in.readByte() != 0;
        isSecondFlag = in.readByte() != 0;
        isThirdFlag = in.readByte() != 0;
    }

    public static final Creator<DCompletedInvoiceRow> CREATOR = new Creator<DCompletedInvoiceRow>() {
        @Override
        public DCompletedInvoiceRow createFromParcel(Parcel in) {
            return new DCompletedInvoiceRow(in);
        }

        @Override
        public DCompletedInvoiceRow[] newArray(int size) {
            return new DCompletedInvoiceRow[size];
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

        DCompletedInvoiceRow that = (DCompletedInvoiceRow) o;

        // The cheap flag checks come before the object comparisons, so rows with mismatched flags
        // exit early.
        if (isFirstFlag != that.isFirstFlag) return false;
        if (isSecondFlag != that.isSecondFlag) return false;
        if (isThirdFlag != that.isThirdFlag) return false;
        // Null-safe comparison: two nulls match, but a null against a non-null does not.
        if (flowerType != null ? !flowerType.equals(that.flowerType) : that.flowerType != null)
            return false;
        if (flowerSort != null ? !flowerSort.equals(that.flowerSort) : that.flowerSort != null)
            return false;
        if (plantation != null ? !plantation.equals(that.plantation) : that.plantation != null)
            return false;
        return country != null ? country.equals(that.country) : that.country == null;
    }

    @Override
    public int hashCode() {
        // Each null object adds 0 and each flag adds 1 or 0. With all objects null, setting only
        // isThirdFlag gives 1, while setting only isFirstFlag gives 31*31 = 961.
        int result = flowerType != null ? flowerType.hashCode() : 0;
        result = 31 * result + (flowerSort != null ? flowerSort.hashCode() : 0);
        result = 31 * result + (plantation != null ? plantation.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (isFirstFlag ? 1 : 0);
        result = 31 * result + (isSecondFlag ? 1 : 0);
        result = 31 * result + (isThirdFlag ? 1 : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(flowerType, flags);
        dest.writeParcelable(flowerSort, flags);
        dest.writeParcelable(plantation, flags);
        dest.writeParcelable(country, flags);
        // The three flag bytes must stay in the same order as the reads in the Parcel constructor.
        dest.writeByte((byte) (isFirstFlag ? 1 : 0));
        dest.writeByte((byte) (isSecondFlag ? 1 : 0));
        dest.writeByte((byte) (isThirdFlag ? 1 : 0));
    }
}
