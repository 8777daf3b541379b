/*
 * Plantation model that can be passed between Android components as a Parcel, be Java-serialized
 * and be matched against a search query. It is built from the catalog TPlantation, from explicit
 * values, or from a Parcel written by writeToParcel, whose read order must mirror the write order
 * field for field. getUnknownTPlantation produces a placeholder for an id that could not be
 * resolved and reports that id to analytics. Equality and hashing rely only on id, countryId, name
 * and brand.
 */
package com.talnetro.android_app.data.network.model.orders;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talnetro.android_app.Searchable;
import com.talnetro.android_app.presentation.analytics.FirebaseAnalyticsManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import java8.util.stream.StreamSupport;

public class TPlantation implements Parcelable, Serializable, Searchable {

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
    public final int id;
    public final int countryId;
    public final String name;
    public final String brand;
    public final BigDecimal purchasePercent;
    public final String imgUrl;
    public final Boolean active;
    public final List<Integer> childPlantationIds;

    /**
     * Converts the catalog model: countryId is fixed at 0 and childPlantationIds at null, and a
     * null purchasePercent is turned into a BigDecimal zero rather than passed through.
     */
    public TPlantation(com.talnetro.android_app.data.network.model.catalogs.TPlantation plantation) {
        id = plantation.id;
        countryId = 0;
        name = plantation.name;
        brand = plantation.brand;
        purchasePercent = BigDecimal.valueOf(plantation.purchasePercent == null ? 0 : plantation.purchasePercent);
        imgUrl = plantation.imgUrl;
        active = plantation.active;
        childPlantationIds = null;
    }

    public TPlantation(
        int id,
        int countryId,
        String name,
        String brand,
        BigDecimal purchasePercent,
        String imgUrl,
        Boolean active
    ) {
        this.id = id;
        this.countryId = countryId;
        this.name = name;
        this.brand = brand;
        this.purchasePercent = purchasePercent;
        this.imgUrl = imgUrl;
        this.active = active;
        childPlantationIds = null;
    }

    public TPlantation(
        int id,
        int countryId,
        String name,
        String brand,
        BigDecimal purchasePercent,
        String imgUrl,
        Boolean active,
        List<Integer> childPlantationIds
    ) {
        this.id = id;
        this.countryId = countryId;
        this.name = name;
        this.brand = brand;
        this.purchasePercent = purchasePercent;
        this.imgUrl = imgUrl;
        this.active = active;
        this.childPlantationIds = childPlantationIds;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. purchasePercent travels as a
     * Serializable and active through readValue so that a null survives. childPlantationIds is
     * always a freshly allocated list that readList fills, never null.
     */
    protected TPlantation(Parcel in) {
        id = in.readInt();
        countryId = in.readInt();
        name = in.readString();
        brand = in.readString();
        purchasePercent = (BigDecimal) in.readSerializable();
        imgUrl = in.readString();
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        childPlantationIds = new ArrayList<Integer>();
        in.readList(childPlantationIds, Integer.class.getClassLoader());
    }

    /**
     * Placeholder for an unresolved id: logs an analytics event named after the id (id 42 sends
     * error_parser_android_plantation_42) and returns a plantation with countryId 0, a descriptive
     * name and null for the remaining fields.
     */
    public static TPlantation getUnknownTPlantation(int id) {
        FirebaseAnalyticsManager.Companion.getInstance().trackEvent("error_parser_android_plantation_" + id);
        return new TPlantation(id, 0, "cannot find farm id: " + id, null, null, null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here defines the format read by the Parcel constructor, so adding or
     * reordering a field needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(countryId);
        dest.writeString(name);
        dest.writeString(brand);
        dest.writeSerializable(purchasePercent);
        dest.writeString(imgUrl);
        dest.writeValue(active);
        dest.writeList(childPlantationIds);
    }

    /**
     * Compares only id, countryId, name and brand, ignoring purchasePercent, imgUrl, active and
     * childPlantationIds; an instance converted from the catalog model has countryId 0 and so
     * never equals one carrying a nonzero countryId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        TPlantation that = (TPlantation) o;

        if (id != that.id)
            return false;
        if (countryId != that.countryId)
            return false;
        if (!Objects.equals(name, that.name))
            return false;
        return Objects.equals(brand, that.brand);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + countryId;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        return result;
    }

    /**
     * Case-insensitive match that is true if the brand, when present and not "n/a", starts with
     * the query, or if any space-separated word of name contains it. For name "Rose Valley" and
     * query "VAL", the word "valley" contains "val", so it matches. An empty query matches
     * whenever name is non-null, and name must be non-null for the call to work.
     */
    @Override
    public boolean isSearch(String s) {
        String brand = null;
        if (!TextUtils.isEmpty(this.brand) && !this.brand.equals("n/a")) brand = this.brand.toLowerCase();

        long matchWords = StreamSupport.stream(
            Arrays.asList(
                name.toLowerCase().split(" ")
            )
        )
            .filter(word -> word.contains(s.toLowerCase())).count();

        return ((brand != null) && brand.startsWith(s.toLowerCase())) || matchWords > 0;
    }

    /**
     * The string form is just the name, with no other fields.
     */
    @Override
    public String toString() {
        return name;
    }
}
