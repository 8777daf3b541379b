/*
 * Immutable plantation record that can be passed between Android components either by Java
 * serialization or through a Parcel. The Parcel constructor and writeToParcel form a pair. The
 * constructor reads the fields in exactly the order writeToParcel writes them, and the platform
 * reaches that constructor through CREATOR. equals and hashCode use the same set of fields, so
 * equal instances hash alike in maps and sets.
 */
package com.talnetro.android_app.data.network.model.catalogs;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

/**
 * Модель плантации
 */
public class TPlantation implements Serializable, Parcelable {
    public final int id;
    public final int position;
    public final int countryId;
    public final String name;
    public final String brand;
    public final String imgUrl;
    public final String countryAbr;
    /**
     * Boxed so that a missing percentage can be null. For that reason it goes through
     * writeValue/readValue rather than a primitive double write.
     */
    public final Double purchasePercent;
    public final boolean active;

    public TPlantation(int id, int position, int countryId, String name, String brand, String imgUrl, String countryAbr, Double purchasePercent, boolean active) {
        this.id = id;
        this.position = position;
        this.countryId = countryId;
        this.name = name;
        this.brand = brand;
        this.imgUrl = imgUrl;
        this.countryAbr = countryAbr;
        this.purchasePercent = purchasePercent;
        this.active = active;
    }

    /**
     * Mirrors writeToParcel field for field. Adding or reordering a field on only one side shifts
     * every later read and corrupts the rest of the object.
     */
    protected TPlantation(Parcel in) {
        id = in.readInt();
        position = in.readInt();
        countryId = in.readInt();
        name = in.readString();
        brand = in.readString();
        imgUrl = in.readString();
        countryAbr = in.readString();
        // readValue gives back the boxed Double, or null when null was written. The class loader
        // is what Parcel uses to resolve the stored type.
        purchasePercent = (Double) in.readValue(Double.class.getClassLoader());
        // Any nonzero byte reads as true, so the 1 written for true comes back as true.
        active = in.readByte() != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TPlantation that = (TPlantation) o;
        if (id != that.id) return false;
        if (position != that.position) return false;
        if (active != that.active) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(brand, that.brand))
            return false;
        if (!Objects.equals(imgUrl, that.imgUrl))
            return false;
        if (!Objects.equals(countryAbr, that.countryAbr))
            return false;
        return Objects.equals(purchasePercent, that.purchasePercent);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field, and null
        // references add 0. For example, with id 2 and position 5 the value after the second line
        // is 31*2+5 = 67.
        int result = id;
        result = 31 * result + position;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
        result = 31 * result + (countryAbr != null ? countryAbr.hashCode() : 0);
        result = 31 * result + (purchasePercent != null ? purchasePercent.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // 0 signals that none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeInt(countryId);
        dest.writeString(name);
        dest.writeString(brand);
        dest.writeString(imgUrl);
        dest.writeString(countryAbr);
        dest.writeValue(purchasePercent);
        // The boolean is stored as one byte, 1 for true and 0 for false, and is read back by the
        // Parcel constructor.
        dest.writeByte((byte) (active ? 1 : 0));
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the protected
     * constructor, and newArray lets the platform allocate typed arrays when unparceling
     * collections.
     */
    public static final Creator<TPlantation> CREATOR = new Creator<TPlantation>() {
        @Override
        public TPlantation createFromParcel(Parcel in) {
            return new TPlantation(in);
        }

        @Override
        public TPlantation[] newArray(int size) {
            return new TPlantation[size];
        }
    };
}
