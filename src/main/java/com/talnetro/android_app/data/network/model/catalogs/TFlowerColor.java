/*
 * Immutable flower color that can serve as a filter section item and can be transferred by Java
 * serialization or by Android Parcel. Equality rests on id alone. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.talnetro.android_app.data.network.model.catalogs;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.presentation.view.main.filter.FilterSection;

import java.io.Serializable;

public class TFlowerColor implements FilterSection.SectionItem, Serializable, Parcelable {

    public static final Creator<TFlowerColor> CREATOR = new Creator<TFlowerColor>() {
        public TFlowerColor createFromParcel(Parcel in) {
            return new TFlowerColor(in);
        }

        public TFlowerColor[] newArray(int size) {
            return new TFlowerColor[size];
        }
    };

    public final int   id;
    public final int   sortsCount;
    public final String  name;
    public final String  imgUrl;
    public final Integer flowerGroupId;

    /**
     * Leaves flowerGroupId null, and the parcel round trip keeps that null through writeValue and
     * readValue.
     */
    public TFlowerColor(int id, int sortsCount, String name, String imgUrl) {
        this.id = id;
        this.sortsCount = sortsCount;
        this.name = name;
        this.imgUrl = imgUrl;
        this.flowerGroupId = null;
    }

    public TFlowerColor(int id, int sortsCount, String name, String imgUrl, Integer flowerGroupId) {
        this.id = id;
        this.sortsCount = sortsCount;
        this.name = name;
        this.imgUrl = imgUrl;
        this.flowerGroupId = flowerGroupId;
    }

    protected TFlowerColor(Parcel in) {
        this.id = in.readInt();
        this.sortsCount = in.readInt();
        this.name = in.readString();
        this.imgUrl = in.readString();
        // readValue restores a null Integer as null, which readInt could not do.
        this.flowerGroupId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Colors with the same id are equal regardless of name, counts or group.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        final TFlowerColor that = (TFlowerColor) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int toSectionItemId() {
        return id;
    }

    @Override
    public String toSectionItemTitle() {
        // Returned unchanged, unlike TCountry and TFlowerType, which lowercase their titles.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: id, sortsCount, name, imgUrl, flowerGroupId. A new
     * field must be added at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeInt(id);
        parcel.writeInt(sortsCount);
        parcel.writeString(name);
        parcel.writeString(imgUrl);
        parcel.writeValue(flowerGroupId);
    }

}
