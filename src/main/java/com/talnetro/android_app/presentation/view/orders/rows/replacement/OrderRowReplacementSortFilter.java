/*
 * Holds the sort replacement screen's filter choices, a sort and a color that may each be null
 * plus a mix flag, as a Parcelable that writes them to and reads them from a Parcel.
 */
package com.talnetro.android_app.presentation.view.orders.rows.replacement;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.talnetro.android_app.data.network.model.orders.TFlowerColor;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;

/**
 * The sort replacement screen's filter.
 */
public class OrderRowReplacementSortFilter {
public static class SelectedValues implements Parcelable {
    @Nullable public final TFlowerSort sort;
    @Nullable public final TFlowerColor color;
    public final boolean mix;

    public SelectedValues(@Nullable TFlowerSort sort, @Nullable TFlowerColor color, boolean mix) {
        this.sort = sort;
        this.color = color;
        this.mix = mix;
    }

    /**
     * Reads fields in the order writeToParcel writes them: sort, color, then mix as one byte,
     * nonzero meaning true.
     */
    protected SelectedValues(Parcel in) {
        sort = in.readParcelable(TFlowerSort.class.getClassLoader());
        color = in.readParcelable(TFlowerColor.class.getClassLoader());
        mix = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sort, flags);
        dest.writeParcelable(color, flags);
        dest.writeByte((byte) (mix ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this creator, which calls the Parcel constructor.
     */
    public static final Creator<SelectedValues> CREATOR = new Creator<SelectedValues>() {
        @Override
        public SelectedValues createFromParcel(Parcel in) {
            return new SelectedValues(in);
        }

        @Override
        public SelectedValues[] newArray(int size) {
            return new SelectedValues[size];
        }
    };
}
}
