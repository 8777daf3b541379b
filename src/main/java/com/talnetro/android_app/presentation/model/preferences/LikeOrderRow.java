/*
 * Extends BaseLike with a selected flag for order rows and keeps instances immutable. The
 * with-methods return copies that change one aspect and carry every other field over. Parceling
 * writes the base fields first and the flag last, and reading follows the same order.
 */
package com.talnetro.android_app.presentation.model.preferences;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.statistic.TPlantationSubtotal;

import java.util.Date;
import java.util.List;

public class LikeOrderRow extends BaseLike {

    public final boolean selected;

    public LikeOrderRow withEmbargoes(List<Embargo> embargoes) {
        // The active flag is derived from the list rather than copied. A null or empty list gives
        // false, and a list with one embargo gives true.
        return new LikeOrderRow(
                flowerType,
                flowerSort,
                plantation,
                country,
                preference,
                ids,
                embargoes,
                embargoes != null && !embargoes.isEmpty(),
                isDefault,
                subtotal,
                selected,
                date
        );
    }

    public LikeOrderRow withSelected(boolean selected) {
        // Only the selection changes here. isActive keeps its current value even if it no longer
        // matches the embargo list.
        return new LikeOrderRow(flowerType, flowerSort, plantation, country, preference, ids, embargoes, isActive, isDefault, subtotal, selected, date);
    }

    public LikeOrderRow(TFlowerType flowerType, TFlowerSort flowerSort, TPlantation plantation, TCountry country, String preference, List<Integer> ids, List<Embargo> embargoes, boolean embargo, boolean isDefault, TPlantationSubtotal subtotal, boolean selected, Date date) {
        super(flowerType, flowerSort, plantation, country, preference, ids, embargoes, embargo, isDefault, subtotal, date);
        this.selected = selected;
    }

    public LikeOrderRow(BaseLike like, boolean selected) {
        // Copies every base field of the given like, including isActive, so the result matches it
        // apart from the new selection flag.
        super(like.flowerType, like.flowerSort, like.plantation, like.country, like.preference, like.ids, like.embargoes, like.isActive, like.isDefault, like.subtotal, like.date);
        this.selected = selected;
    }

    protected LikeOrderRow(Parcel in) {
        super(in);
        // The flag must be read after super has consumed the base fields, mirroring the write
        // order in writeToParcel.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LikeOrderRow> CREATOR = new Parcelable.Creator<LikeOrderRow>() {
        @Override
        public LikeOrderRow createFromParcel(Parcel in) {
            return new LikeOrderRow(in);
        }

        @Override
        public LikeOrderRow[] newArray(int size) {
            return new LikeOrderRow[size];
        }
    };
}
