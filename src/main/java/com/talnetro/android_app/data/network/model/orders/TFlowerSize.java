/*
 * Flower size with a required id and name, plus an optional position, mix flag, active flag and
 * flower type id. It can travel in a Parcel or be serialized, supports prefix search on its name,
 * and offers a placeholder for ids that were not found. Equality and hashing use only id and name,
 * so the optional attributes never affect map or set membership.
 */
package com.talnetro.android_app.data.network.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.Searchable;
import com.talnetro.android_app.presentation.analytics.FirebaseAnalyticsManager;

import java.io.Serializable;
import java.util.Objects;

public class TFlowerSize implements Parcelable, Serializable, Searchable {
    public final int id;
    public final String name;

    public final Integer position;
    public final Boolean isMix;
    public final Boolean active;
    public final Integer flowerTypeId;

    /**
     * Used by getUnknownTFlowerSize; every optional field is left null.
     */
    public TFlowerSize(int id,
                       String name) {
        this.id = id;
        this.name = name;
        this.position = null;
        this.isMix = null;
        this.active = null;
        this.flowerTypeId = null;
    }

    public TFlowerSize(int id,
                       String name,
                       Integer position,
                       Boolean isMix,
                       Boolean active,
                       Integer flowerTypeId) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.isMix = isMix;
        this.active = active;
        this.flowerTypeId = flowerTypeId;
    }

    /**
     * The read order must mirror writeToParcel: id, name, position, isMix, active, flowerTypeId.
     * readValue gives back null wherever writeValue wrote a null.
     */
    protected TFlowerSize(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.position = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isMix = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.flowerTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static TFlowerSize getUnknownTFlowerSize(int sizeId) {
        FirebaseAnalyticsManager.Companion.getInstance().trackEvent("error_parser_android_size_" + sizeId);
        // Sends "error_parser_android_size_" plus the id to analytics, for example
        // "error_parser_android_size_12" for id 12. It then returns a short-form size named after
        // that id.
        return new TFlowerSize(sizeId, "cannot find size id: " + sizeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // The boxed fields use writeValue so that nulls from the short constructor survive the
        // round trip, which writeInt could not encode.
        dest.writeValue(this.position);
        dest.writeValue(this.isMix);
        dest.writeValue(this.active);
        dest.writeValue(this.flowerTypeId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TFlowerSize that = (TFlowerSize) o;
        if (id != that.id) return false;
        // position, isMix, active and flowerTypeId are ignored, so a short-form size equals a full
        // one with the same id and name.
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isSearch(String text) {
        // Case-insensitive prefix test on the name only; name and text must be non-null.
        return name.toLowerCase().startsWith(text.toLowerCase());
    }

    public static final Parcelable.Creator<TFlowerSize> CREATOR = new Parcelable.Creator<TFlowerSize>() {
        @Override
        public TFlowerSize createFromParcel(Parcel source) {
            return new TFlowerSize(source);
        }

        @Override
        public TFlowerSize[] newArray(int size) {
            return new TFlowerSize[size];
        }
    };

    @Override
    public String toString() {
        // Prints every field, including the four that equals ignores.
        return "TFlowerSize{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", isMix=" + isMix +
                ", active=" + active +
                ", flowerTypeId=" + flowerTypeId +
                '}';
    }
}
