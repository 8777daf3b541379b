/*
 * Holds a list of box distribution rows together with box count and weight totals. In a Parcel,
 * the list comes first, then the two BigDecimal totals via Java serialization. copy makes a new
 * holder that shares the same list object and totals rather than duplicating them, so a change to
 * the list through one holder is visible through the other. equals and hashCode combine the list,
 * compared element by element, with both totals.
 */
package com.talnetro.android_app.domain.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Контейнер, хранящий строки распределения коробок заказа и два итоговых значения
 */
public class DOrderBoxDistributionBundle implements Parcelable {
    public final List<DOrderBoxDistributionRow> rows;
    public final BigDecimal boxCount;
    public final BigDecimal weight;

    public DOrderBoxDistributionBundle(List<DOrderBoxDistributionRow> rows, BigDecimal boxCount, BigDecimal weight) {
        this.rows = rows;
        this.boxCount = boxCount;
        this.weight = weight;
    }

    protected DOrderBoxDistributionBundle(Parcel in) {
        // readList appends into an existing list, so a fresh ArrayList is created first and then
        // filled with the rows that writeList wrote.
        rows = new ArrayList<>();
        in.readList(rows, DOrderBoxDistributionRow.class.getClassLoader());
        boxCount = (BigDecimal) in.readSerializable();
        weight = (BigDecimal) in.readSerializable();
    }

    /**
     * Shallow copy: the new holder refers to the same rows list as this one.
     */
    public DOrderBoxDistributionBundle copy() {
        return new DOrderBoxDistributionBundle(rows, boxCount, weight);
    }

    public static final Creator<DOrderBoxDistributionBundle> CREATOR = new Creator<DOrderBoxDistributionBundle>() {
        @Override
        public DOrderBoxDistributionBundle createFromParcel(Parcel in) {
            return new DOrderBoxDistributionBundle(in);
        }

        @Override
        public DOrderBoxDistributionBundle[] newArray(int size) {
            return new DOrderBoxDistributionBundle[size];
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

        DOrderBoxDistributionBundle that = (DOrderBoxDistributionBundle) o;

        // List.equals compares rows by position, so the same rows in a different order make two
        // bundles unequal.
        if (rows != null ? !rows.equals(that.rows) : that.rows != null) return false;
        if (boxCount != null ? !boxCount.equals(that.boxCount) : that.boxCount != null)
            return false;
        return weight != null ? weight.equals(that.weight) : that.weight == null;
    }

    @Override
    public int hashCode() {
        int result = rows != null ? rows.hashCode() : 0;
        result = 31 * result + (boxCount != null ? boxCount.hashCode() : 0);
        result = 31 * result + (weight != null ? weight.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each row as a generic value, so every row must be a type the Parcel can
        // write, such as a Parcelable.
        dest.writeList(rows);
        dest.writeSerializable(boxCount);
        dest.writeSerializable(weight);
    }
}
