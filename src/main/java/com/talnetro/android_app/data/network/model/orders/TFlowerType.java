/*
 * Immutable flower-type model that is both Parcelable and Serializable. It is built from explicit
 * values, from a catalog flower type, or as a placeholder for an unknown id that also fires an
 * analytics event. Parcel writing and reading must follow the same field order.
 */
package com.talnetro.android_app.data.network.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.presentation.analytics.FirebaseAnalyticsManager;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TFlowerType implements Parcelable, Serializable {
    public final int id;
    public final int position;
    public final String name;
    public final String shortName;
    public final String abr;
    public final Boolean active;

    // The parameters come as name, abr, shortName, which is not the field order, so callers
    // passing positional strings must follow this order.
    public TFlowerType(
            int id,
            int position,
            String name,
            String abr,
            String shortName,
            Boolean active) {
        this.id = id;
        this.position = position;
        this.name = name;
        this.shortName = shortName;
        this.abr = abr;
        this.active = active;
    }

    // Mirrors the order used by writeToParcel; a null active is restored through readValue.
    protected TFlowerType(Parcel in) {
        id = in.readInt();
        position = in.readInt();
        name = in.readString();
        shortName = in.readString();
        abr = in.readString();
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<TFlowerType> CREATOR = new Creator<TFlowerType>() {
        @Override
        public TFlowerType createFromParcel(Parcel in) {
            return new TFlowerType(in);
        }

        @Override
        public TFlowerType[] newArray(int size) {
            return new TFlowerType[size];
        }
    };

    // Copies the catalog fields but sets active to null rather than taking it from the catalog
    // object.
    public TFlowerType(com.talnetro.android_app.data.network.model.catalogs.TFlowerType flowerType) {
        id = flowerType.id;
        position = flowerType.position;
        name = flowerType.name;
        shortName = flowerType.shortName;
        abr = flowerType.abr;
        active = null;
    }

    // For id 7 it tracks "error_parser_android_type_7" and returns a type whose name and shortName
    // are both "cannot find type id: 7", with a null abr. position 9999 is far above ordinary
    // positions, so sorting by position places it after normal entries.
    public static TFlowerType getUnknownTFlowerType(int id) {
        FirebaseAnalyticsManager.Companion.getInstance().trackEvent("error_parser_android_type_" + id);
        String typeNotFound = "cannot find type id: " + id;
        return new TFlowerType(id, 9999, typeNotFound, null, typeNotFound, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(abr);
        dest.writeValue(active);
    }

    @Override
    public boolean equals(Object o) {
        // Only id, position, name and abr take part; shortName and active are ignored, and
        // hashCode uses the same four fields.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TFlowerType that = (TFlowerType) o;
        if (id != that.id) return false;
        if (position != that.position) return false;
        if (!Objects.equals(name, that.name)) return false;
        return Objects.equals(abr, that.abr);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + position;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (abr != null ? abr.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TFlowerType{" +
                "id=" + id +
                ", position=" + position +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", abr='" + abr + '\'' +
                '}';
    }
}
