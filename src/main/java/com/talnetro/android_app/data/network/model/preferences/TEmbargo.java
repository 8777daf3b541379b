/*
 * Immutable embargo record that can cross Android component boundaries as a Parcel. The two public
 * constructors differ only in whether updatedAt is supplied. The Parcel constructor, reached
 * through CREATOR, rebuilds an instance by reading fields in exactly the order writeToParcel
 * writes them. Equality and hashing cover only id, type, objectId and reasonIds.
 */
package com.talnetro.android_app.data.network.model.preferences;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TEmbargo implements Parcelable{
    /**
     * String values for type; equals compares type with Objects.equals, so case and whitespace
     * matter.
     */
    public static String EMBARGO_TYPE_SORT = "sort";
    public static String EMBARGO_TYPE_PLANTATION = "plantation";

    /**
     * Holds null; id is a boxed Integer, so it can carry this value, and hashCode maps a null id
     * to 0.
     */
    public static Integer ID_FOR_POST = null;

    public final Integer id;
    public final String type;
    public final int objectId;
    public final String updatedAt;
    public final List<Integer> reasonIds;
    public final String flowerSortImgUrl;
    public final String plantationLogoUrl;

    protected TEmbargo(Parcel in) {
        // readValue pairs with writeValue, which records a type tag, so a null id survives the
        // round trip.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        type = in.readString();
        objectId = in.readInt();
        updatedAt = in.readString();
        flowerSortImgUrl = in.readString();
        plantationLogoUrl = in.readString();
        // The list is created fresh and then filled by readList, so the restored object owns its
        // own reasonIds list.
        reasonIds = new ArrayList<>();
        in.readList(reasonIds, Integer.class.getClassLoader());
    }

    public TEmbargo(Integer id, String type, int objectId, List<Integer> reasonIds, String flowerSortImgUrl, String plantationLogoUrl){
        this.id = id;
        this.type = type;
        this.objectId = objectId;
        this.reasonIds = reasonIds;
        // This overload leaves updatedAt null; the field still takes part in parcelling but not in
        // equals.
        this.updatedAt = null;
        this.flowerSortImgUrl = flowerSortImgUrl;
        this.plantationLogoUrl = plantationLogoUrl;
    }

    public TEmbargo(Integer id, String type, int objectId, String updatedAt, List<Integer> reasonIds, String flowerSortImgUrl, String plantationLogoUrl){
        this.id = id;
        this.type = type;
        this.objectId = objectId;
        this.updatedAt = updatedAt;
        this.reasonIds = reasonIds;
        this.flowerSortImgUrl = flowerSortImgUrl;
        this.plantationLogoUrl = plantationLogoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; several fields are plain strings,
        // so swapping two string writes would silently swap those fields on read.
        dest.writeValue(id);
        dest.writeString(type);
        dest.writeInt(objectId);
        dest.writeString(updatedAt);
        dest.writeString(flowerSortImgUrl);
        dest.writeString(plantationLogoUrl);
        dest.writeList(reasonIds);
    }

    @SuppressWarnings("unused")
    public static final Creator<TEmbargo> CREATOR = new Creator<TEmbargo>() {
        @Override
        public TEmbargo createFromParcel(Parcel in) {
            return new TEmbargo(in);
        }

        @Override
        public TEmbargo[] newArray(int size) {
            return new TEmbargo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TEmbargo tEmbargo = (TEmbargo) o;
        // updatedAt and the two image URLs are not compared, so records that differ only there are
        // equal; hashCode uses the same four fields, so equal objects hash alike.
        if (objectId != tEmbargo.objectId) return false;
        if (!Objects.equals(id, tEmbargo.id)) return false;
        if (!Objects.equals(type, tEmbargo.type)) return false;
        // List equality is order-sensitive: reasons [1, 2] and [2, 1] make two embargoes unequal.
        return Objects.equals(reasonIds, tEmbargo.reasonIds);
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + objectId;
        result = 31 * result + (reasonIds != null ? reasonIds.hashCode() : 0);
        return result;
    }
}
