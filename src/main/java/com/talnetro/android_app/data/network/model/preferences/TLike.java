/*
 * Immutable like record for a flower sort, type, plantation and country, with a preference string,
 * parcelable for passing between Android components. Four constructors fill progressively more of
 * the optional fields and leave the rest null. The Parcel constructor reads fields back in the
 * order writeToParcel writes them. Identity, as seen by equals and hashCode, rests only on the
 * four int ids.
 */
package com.talnetro.android_app.data.network.model.preferences;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TLike implements Parcelable {
    /**
     * Expected values of preference; nothing in this class checks that preference is one of them.
     */
    public static final String PREFERENCE_NEUTRAL = "neutral";
    public static final String PREFERENCE_POSITIVE = "positive";
    public static final String PREFERENCE_NEGATIVE = "negative";

    public final int flowerSortId;
    public final int flowerTypeId;
    public final int plantationId;
    public final int countryId;
    public final String preference;
    public final List<Integer> reasonIds;

    public final String updatedAt;
    public final String flowerSortImgUrl;
    public final String plantationLogoUrl;

    /**
     * Minimal form: reasonIds, updatedAt and both image URLs stay null.
     */
    public TLike(int flowerSortId, int flowerTypeId, int plantationId, int countryId, String preference){
        this.flowerSortId = flowerSortId;
        this.flowerTypeId = flowerTypeId;
        this.plantationId = plantationId;
        this.countryId = countryId;
        this.preference = preference;

        this.reasonIds = null;
        this.updatedAt = null;
        this.flowerSortImgUrl = null;
        this.plantationLogoUrl = null;
    }

    /**
     * Adds updatedAt and reasonIds; the image URLs stay null.
     */
    public TLike(int flowerSortId, int flowerTypeId, int plantationId, int countryId, String preference, String updatedAt, List<Integer> reasonIds){
        this.flowerSortId = flowerSortId;
        this.flowerTypeId = flowerTypeId;
        this.plantationId = plantationId;
        this.countryId = countryId;
        this.preference = preference;

        this.updatedAt = updatedAt;
        this.reasonIds = reasonIds;
        this.flowerSortImgUrl = null;
        this.plantationLogoUrl = null;
    }

    public TLike(int flowerSortId, int flowerTypeId, int plantationId, int countryId, String preference, String updatedAt,
                 List<Integer> reasonIds, String flowerSortImgUrl, String plantationLogoUrl){
        this.flowerSortId = flowerSortId;
        this.flowerTypeId = flowerTypeId;
        this.plantationId = plantationId;
        this.countryId = countryId;
        this.preference = preference;
        this.updatedAt = updatedAt;
        this.reasonIds = reasonIds;
        this.flowerSortImgUrl = flowerSortImgUrl;
        this.plantationLogoUrl = plantationLogoUrl;
    }

    /**
     * Adds reasonIds only; updatedAt and the image URLs stay null.
     */
    public TLike(int flowerSortId, int flowerTypeId, int plantationId, int countryId, String preference,
                 List<Integer> reasonIds){
        this.flowerSortId = flowerSortId;
        this.flowerTypeId = flowerTypeId;
        this.plantationId = plantationId;
        this.countryId = countryId;
        this.preference = preference;
        this.reasonIds = reasonIds;

        this.updatedAt = null;
        this.flowerSortImgUrl = null;
        this.plantationLogoUrl = null;
    }

    protected TLike(Parcel in) {
        flowerSortId = in.readInt();
        flowerTypeId = in.readInt();
        plantationId = in.readInt();
        countryId = in.readInt();
        preference = in.readString();
        updatedAt = in.readString();
        // Unlike the public constructors, this path always yields a non-null list, because it
        // allocates one before readList fills it.
        reasonIds = new ArrayList<>();
        in.readList(reasonIds, Integer.class.getClassLoader());
        flowerSortImgUrl = in.readString();
        plantationLogoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror the Parcel constructor: four ints, preference, updatedAt,
        // reasonIds, then the two URLs.
        dest.writeInt(flowerSortId);
        dest.writeInt(flowerTypeId);
        dest.writeInt(plantationId);
        dest.writeInt(countryId);
        dest.writeString(preference);
        dest.writeString(updatedAt);
        dest.writeList(reasonIds);
        dest.writeString(flowerSortImgUrl);
        dest.writeString(plantationLogoUrl);
    }

    @SuppressWarnings("unused")
    public static final Creator<TLike> CREATOR = new Creator<TLike>() {
        @Override
        public TLike createFromParcel(Parcel in) {
            return new TLike(in);
        }

        @Override
        public TLike[] newArray(int size) {
            return new TLike[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TLike tLike = (TLike) o;
        // preference, updatedAt, reasonIds and the URLs are ignored, so a positive and a negative
        // like for the same ids are equal, and a set of TLike holds one entry per id combination.
        if (flowerSortId != tLike.flowerSortId) return false;
        if (flowerTypeId != tLike.flowerTypeId) return false;
        if (plantationId != tLike.plantationId) return false;
        return countryId == tLike.countryId;
    }

    @Override
    public int hashCode() {
        // Example: ids 1, 2, 3, 4 give 1, then 31*1+2=33, 31*33+3=1026, 31*1026+4=31810; large ids
        // simply wrap on int overflow, which only affects the hash value.
        int result = flowerSortId;
        result = 31 * result + flowerTypeId;
        result = 31 * result + plantationId;
        result = 31 * result + countryId;
        return result;
    }
}
