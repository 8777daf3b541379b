/*
 * Parcelable preference entry linking an optional flower type, sort, plantation and country with a
 * preference string, ids, embargoes, two flags, a subtotal, a date and text notes. Four
 * constructors fill different subsets and set the rest to null or false, while the Parcel
 * constructor reads back exactly what writeToParcel writes, in the same order. As a
 * LikePreferenceInfo it reports the sort id as position and the plantation id as index, and its
 * derived values come from UtilsKt helpers. Equality and hashing look only at the four catalog
 * references, so entries differing only in preference, flags or notes compare equal.
 */
package com.talnetro.android_app.presentation.model.preferences;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.statistic.TPlantationSubtotal;
import com.talnetro.android_app.presentation.view.preferences.LikePreferenceInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseLike implements Parcelable, LikePreferenceInfo<BaseLike> {
    /**
     * Android rebuilds instances through this static factory, which hands each Parcel to the
     * protected Parcel constructor.
     */
    public static final Creator<BaseLike> CREATOR = new Creator<BaseLike>() {
        @Override
        public BaseLike createFromParcel(Parcel in) {
            return new BaseLike(in);
        }

        @Override
        public BaseLike[] newArray(int size) {
            return new BaseLike[size];
        }
    };

    public final
    @Nullable
    TFlowerType flowerType;
    public final
    @Nullable
    TFlowerSort flowerSort;
    public final
    @Nullable
    TPlantation plantation;
    public final
    @Nullable
    TCountry country;

    public final
    @Nullable
    String preference;
    public final List<Integer> ids;
    public final List<Embargo> embargoes;
    public final boolean isActive;
    public final boolean isDefault;
    public final TPlantationSubtotal subtotal;
    public final Date date;
    public final String comment;
    public final String note;

    /**
     * Full constructor; each field is taken from its argument and the lists are stored by
     * reference.
     */
    public BaseLike(@Nullable TFlowerType flowerType, @Nullable TFlowerSort flowerSort,
                    @Nullable TPlantation plantation, @Nullable TCountry country,
                    @Nullable String preference, @Nullable List<Integer> ids,
                    @Nullable List<Embargo> embargoes, boolean isActive, boolean isDefault,
                    @Nullable TPlantationSubtotal subtotal, @Nullable Date date,
                    @Nullable String comment, @Nullable String note) {
        this.flowerType = flowerType;
        this.flowerSort = flowerSort;
        this.plantation = plantation;
        this.country = country;
        this.preference = preference;
        this.ids = ids;
        this.embargoes = embargoes;
        this.isActive = isActive;
        this.isDefault = isDefault;
        this.subtotal = subtotal;
        this.date = date;
        this.comment = comment;
        this.note = note;
    }

    /**
     * Same as the full constructor except that comment and note stay null.
     */
    public BaseLike(@Nullable TFlowerType flowerType, @Nullable TFlowerSort flowerSort,
                    @Nullable TPlantation plantation, @Nullable TCountry country,
                    @Nullable String preference, @Nullable List<Integer> ids,
                    @Nullable List<Embargo> embargoes, boolean isActive, boolean isDefault,
                    @Nullable TPlantationSubtotal subtotal, @Nullable Date date) {
        this.flowerType = flowerType;
        this.flowerSort = flowerSort;
        this.plantation = plantation;
        this.country = country;
        this.preference = preference;
        this.ids = ids;
        this.embargoes = embargoes;
        this.isActive = isActive;
        this.isDefault = isDefault;
        this.subtotal = subtotal;
        this.date = date;
        comment = null;
        note = null;
    }

    /**
     * Minimal form: ids, subtotal, date, comment and note are null and isDefault is false.
     */
    public BaseLike(@Nullable TFlowerType flowerType, @Nullable TFlowerSort flowerSort,
                    @Nullable TPlantation plantation, @Nullable TCountry country,
                    @Nullable String preference, @Nullable List<Embargo> embargoes,
                    boolean isActive) {
        this.flowerType = flowerType;
        this.flowerSort = flowerSort;
        this.plantation = plantation;
        this.country = country;
        this.preference = preference;
        ids = null;
        this.embargoes = embargoes;
        this.isActive = isActive;
        isDefault = false;
        subtotal = null;
        date = null;
        comment = null;
        note = null;
    }

    /**
     * Default entry: isDefault is true and isActive false, ids, embargoes and subtotal are null,
     * and begin becomes date.
     */
    public BaseLike(@Nullable TFlowerType flowerType, @Nullable TFlowerSort flowerSort,
                    @Nullable TPlantation plantation, @Nullable TCountry country,
                    @Nullable String preference, Date begin, String comment, String note) {
        this.flowerType = flowerType;
        this.flowerSort = flowerSort;
        this.plantation = plantation;
        this.country = country;
        this.preference = preference;
        this.ids = null;
        this.embargoes = null;
        this.isActive = false;
        this.isDefault = true;
        this.subtotal = null;
        date = begin;
        this.comment = comment;
        this.note = note;
    }

    /**
     * Reads must follow writeToParcel's order exactly; one out of place would shift every later
     * read.
     */
    protected BaseLike(Parcel in) {
        flowerType = in.readParcelable(TFlowerType.class.getClassLoader());
        flowerSort = in.readParcelable(TFlowerSort.class.getClassLoader());
        plantation = in.readParcelable(TPlantation.class.getClassLoader());
        country = in.readParcelable(TCountry.class.getClassLoader());
        preference = in.readString();
        // ids and embargoes are new lists that readList fills, so after unparceling they are never
        // null, unlike after the constructors that set them to null.
        ids = new ArrayList<>();
        in.readList(ids, Integer.class.getClassLoader());
        embargoes = new ArrayList<>();
        in.readList(embargoes, Embargo.class.getClassLoader());
        isActive = (in.readByte() != 0);
        isDefault = (in.readByte() != 0);
        subtotal = in.readParcelable(TPlantationSubtotal.class.getClassLoader());
        // A stored -1 is read back as a null date, matching how writeToParcel encodes null.
        final long timestamp = in.readLong();
        date = timestamp == -1 ? null : new Date(timestamp);
        comment = in.readString();
        note = in.readString();
    }



    /**
     * Returns this, through getItem.
     */
    @Override
    public BaseLike getLike() {
        return getItem();
    }

    /**
     * Needs a non-null flowerSort, as its id is read directly.
     */
    @Override
    public Integer getPosition() {
        return flowerSort.id;
    }

    /**
     * Needs a non-null plantation, as its id is read directly.
     */
    @Override
    public Integer getIndex() {
        return plantation.id;
    }

    @Override
    public BaseLike getItem() {
        return this;
    }

    /**
     * A null preference type returns this unchanged; otherwise the result is whatever
     * UtilsKt.withPreference builds for that type.
     */
    @Override
    public BaseLike getValueByName(@Nullable String preferenceType) {
        if (preferenceType == null) {
            return this;
        }

        return UtilsKt.withPreference(this, preferenceType);
    }

    /**
     * Returns whatever UtilsKt.toggleLike yields for this entry.
     */
    @Override
    public BaseLike getValue() {
        return UtilsKt.toggleLike(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares only flowerType, flowerSort, plantation and country, each null-safely: two nulls
     * match, and null against non-null does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final BaseLike that = (BaseLike) o;

        if (flowerType != null ? !flowerType.equals(that.flowerType) : that.flowerType != null)
            return false;
        if (flowerSort != null ? !flowerSort.equals(that.flowerSort) : that.flowerSort != null)
            return false;
        if (plantation != null ? !plantation.equals(that.plantation) : that.plantation != null)
            return false;
        return country != null ? country.equals(that.country) : that.country == null;

    }

    /**
     * Uses the same four fields as equals with the 31 multiplier and 0 for null, so equal entries
     * hash alike; with only country set, the result is country.hashCode().
     */
    @Override
    public int hashCode() {
        int result = flowerType != null ? flowerType.hashCode() : 0;
        result = 31 * result + (flowerSort != null ? flowerSort.hashCode() : 0);
        result = 31 * result + (plantation != null ? plantation.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        return result;
    }

    /**
     * Shows sort, plantation, preference and the embargo list only.
     */
    @Override
    public String toString() {
        return "BaseLike{" +
                "flowerSort=" + flowerSort +
                ", plantation=" + plantation +
                ", preference='" + preference + '\'' +
                ", embargo=" + embargoes +
                '}';
    }

    /**
     * This order defines the parcel layout: four parcelables, preference, ids, embargoes, two flag
     * bytes, subtotal, the date as epoch millis or -1 for null, then comment and note.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(flowerType, flags);
        dest.writeParcelable(flowerSort, flags);
        dest.writeParcelable(plantation, flags);
        dest.writeParcelable(country, flags);
        dest.writeString(preference);
        dest.writeList(ids);
        dest.writeList(embargoes);
        // Each boolean is one byte, 1 or 0, and the reader takes any non-zero byte as true.
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeParcelable(subtotal, flags);
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeString(comment);
        dest.writeString(note);
    }
}
