/*
 * Describes a flower type or a group of types that can serve as a filter section item and can be
 * transferred by Parcel or Java serialization. Unlike the other catalog classes, its identity is
 * based on name rather than id. The nullable wrapper fields are parcelled with writeValue so that
 * null survives the round trip, and the read and write orders must match.
 */
package com.talnetro.android_app.data.network.model.catalogs;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.presentation.view.main.filter.FilterSection;

import java.io.Serializable;
import java.util.Objects;

public class TFlowerType implements FilterSection.SectionItem, Parcelable, Serializable {

    /**
     * Two pairs of fixed values, each pairing a type id with a group id. They are plain constants,
     * and nothing in this class compares against them.
     */
    public static final int EXOTIC_FLOWER_TYPE_ID            = -3;
    public static final int EXOTIC_FLOWER_TYPE_GROUP_ID      = 1;
    public static final int SUMMEFLOWERS_FLOWER_TYPE_ID       = -4;
    public static final int SUMMEFLOWERS_FLOWER_TYPE_GROUP_ID = 2;


    public static final Creator<TFlowerType> CREATOR = new Creator<TFlowerType>() {
        public TFlowerType createFromParcel(Parcel in) {
            return new TFlowerType(in);
        }

        public TFlowerType[] newArray(int size) {
            return new TFlowerType[size];
        }
    };

    public final int     id;
    public final Boolean isGroup;
    public final Integer flowerTypeGroupId;
    public final Integer sortsCount;
    public final Integer position;
    public final String  name;
    public final String  shortName;
    public final String  abr;
    public final String  imgUrl;

    /**
     * This shorter constructor leaves shortName null; both constructors store every argument as
     * given.
     */
    public TFlowerType(int id, Boolean isGroup, Integer flowerTypeGroupId, Integer sortsCount,
                       Integer position, String name, String abr, String imgUrl) {
        this.id = id;
        this.isGroup = isGroup;
        this.flowerTypeGroupId = flowerTypeGroupId;
        this.sortsCount = sortsCount;
        this.position = position;
        this.name = name;
        this.abr = abr;
        this.imgUrl = imgUrl;
        this.shortName = null;
    }

    public TFlowerType(int id, Boolean isGroup, Integer flowerTypeGroupId,
                       Integer sortsCount, Integer position, String name, String shortName,
                       String abr, String imgUrl) {
        this.id = id;
        this.isGroup = isGroup;
        this.flowerTypeGroupId = flowerTypeGroupId;
        this.sortsCount = sortsCount;
        this.position = position;
        this.name = name;
        this.shortName = shortName;
        this.abr = abr;
        this.imgUrl = imgUrl;
    }

    /**
     * The order mirrors writeToParcel: id, then the four nullable wrappers through readValue, then
     * the four strings. readString returns null for a string that was written as null.
     */
    protected TFlowerType(Parcel in) {
        this.id = in.readInt();
        this.isGroup = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.flowerTypeGroupId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sortsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.position = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.shortName = in.readString();
        this.abr = in.readString();
        this.imgUrl = in.readString();
    }

    /**
     * Equal names mean equal objects even when the ids differ, so a set keeps only one of two
     * types that share a name. Two null names are also equal through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        final TFlowerType that = (TFlowerType) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Matches equals: the hash of name, or 0 for a null name.
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public int toSectionItemId() {
        // The filter id is still the numeric id, so two equal objects can report different item
        // ids.
        return id;
    }

    @Override
    public String toSectionItemTitle() {
        // Lowercases with the default locale and needs a non-null name, even though equals and
        // hashCode accept null.
        return name.toLowerCase();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeInt(id);
        parcel.writeValue(isGroup);
        parcel.writeValue(flowerTypeGroupId);
        parcel.writeValue(sortsCount);
        parcel.writeValue(position);
        parcel.writeString(name);
        parcel.writeString(shortName);
        parcel.writeString(abr);
        parcel.writeString(imgUrl);
    }

    /**
     * shortName is left out of this text.
     */
    @Override
    public String toString() {
        return "TFlowerType{" +
               "id=" + id +
               ", isGroup=" + isGroup +
               ", flowerTypeGroupId=" + flowerTypeGroupId +
               ", sortsCount=" + sortsCount +
               ", position=" + position +
               ", name='" + name + '\'' +
               ", abr='" + abr + '\'' +
               ", imgUrl='" + imgUrl + '\'' +
               '}';
    }

}
