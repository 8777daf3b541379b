/*
 * Immutable Parcelable record of one purchase percentage, keyed by a flower sort id and a
 * plantation id. Equality covers all three fields, so instances can be compared or used as hash
 * keys.
 */
package com.talnetro.android_app.data.network.model.statistic;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

public class TPlantationSubtotal implements Parcelable {
    public final int flowerSortId;
    public final int plantationId;
    public final BigDecimal purchasePercent;

    public TPlantationSubtotal(int flowerSortId, int plantationId, BigDecimal purchasePercent) {
        this.flowerSortId = flowerSortId;
        this.plantationId = plantationId;
        this.purchasePercent = purchasePercent;
    }

    protected TPlantationSubtotal(Parcel in) {
        flowerSortId = in.readInt();
        plantationId = in.readInt();
        // BigDecimal has no Parcel primitive, so it travels as a Serializable. The read order int,
        // int, Serializable must match writeToParcel exactly.
        purchasePercent = (BigDecimal) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(flowerSortId);
        dest.writeInt(plantationId);
        dest.writeSerializable(purchasePercent);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TPlantationSubtotal that = (TPlantationSubtotal) o;

        if (flowerSortId != that.flowerSortId) return false;
        if (plantationId != that.plantationId) return false;
        // Objects.equals treats two null percents as equal. BigDecimal.equals also compares scale,
        // so 1.0 and 1.00 count as different subtotals.
        return Objects.equals(purchasePercent, that.purchasePercent);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination. A null percent contributes 0, which agrees
        // with equals accepting nulls.
        int result = flowerSortId;
        result = 31 * result + plantationId;
        result = 31 * result + (purchasePercent != null ? purchasePercent.hashCode() : 0);
        return result;
    }

    public static final Creator<TPlantationSubtotal> CREATOR = new Creator<TPlantationSubtotal>() {
        @Override
        public TPlantationSubtotal createFromParcel(Parcel in) {
            return new TPlantationSubtotal(in);
        }

        @Override
        public TPlantationSubtotal[] newArray(int size) {
            return new TPlantationSubtotal[size];
        }
    };
}
