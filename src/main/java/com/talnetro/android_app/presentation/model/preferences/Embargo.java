/*
 * Serializable embargo entry tying an embargo id, a type label and an object id to an amount, two
 * flags, an optional plantation, country, flower type, sort and colour, sort id lists, a date,
 * text notes and optional child embargoes. Four constructors fill different subsets and null out
 * the fields they do not take, and only the first keeps children. As an EmbargoPreferenceInfo it
 * exposes objectId as a position or an index depending on embargoType, and getValue delegates to
 * UtilsKt.withEnabled. Equality and hashing skip embargoType, isEmbargo, date, comment, note and
 * children.
 */
package com.talnetro.android_app.presentation.model.preferences;

import androidx.annotation.Nullable;

import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerColor;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.presentation.view.preferences.EmbargoPreferenceInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Embargo implements Serializable, EmbargoPreferenceInfo<Embargo> {
    /**
     * Boxed and may be null; equals and hashCode treat null as a value of its own.
     */
    public final Integer embargoId;
    public final String embargoType;
    /**
     * Read through getPosition for the sort type and through getIndex for the plantation type.
     */
    public final int objectId;
    public final BigDecimal amount;
    public final boolean isActive;
    public final boolean isEmbargo;
    public final @Nullable TPlantation plantation;
    public final @Nullable TCountry country;
    public final @Nullable Map<Integer, List<Integer>> plantationSorts;
    public final @Nullable TFlowerType flowerType;
    public final @Nullable TFlowerSort flowerSort;
    public final @Nullable TFlowerColor flowerColor;
    public final List<Integer> sortIds;
    public final Date date;
    public final String comment;
    public final String note;
    public final @Nullable List<Embargo> children;

    /**
     * Plantation and country form: flowerType, flowerSort and flowerColor are null, and this is
     * the only constructor that keeps children.
     */
    public Embargo(Integer embargoId, String embargoType, int objectId, BigDecimal amount,
            boolean isActive, boolean isEmbargo, @Nullable TPlantation plantation,
            @Nullable TCountry country, Map<Integer, List<Integer>> plantationSorts,
            List<Integer> sortIds, Date date, String comment, String note,
            @Nullable List<Embargo> children) {
        this.embargoId = embargoId;
        this.embargoType = embargoType;
        this.objectId = objectId;
        this.amount = amount;
        this.isActive = isActive;
        this.isEmbargo = isEmbargo;
        this.plantation = plantation;
        this.country = country;
        this.sortIds = sortIds;
        this.flowerType = null;
        this.flowerSort = null;
        this.flowerColor = null;
        this.plantationSorts = plantationSorts;
        this.date = date;
        this.comment = comment;
        this.note = note;
        this.children = children;
    }

    /**
     * Fullest form apart from children: it takes flower type, sort, colour, plantation, country
     * and the plantation-sorts map together, and children is null.
     */
    public Embargo(Integer embargoId, String embargoType, int objectId, BigDecimal amount,
            boolean isActive, boolean isEmbargo, TFlowerType flowerType,
            Map<Integer, List<Integer>> sorts, TFlowerSort flowerSort, TFlowerColor color,
            TPlantation plantation, TCountry country, List<Integer> sortIds, Date date,
            String comment, String note) {
        this.embargoId = embargoId;
        this.embargoType = embargoType;
        this.objectId = objectId;
        this.amount = amount;
        this.isActive = isActive;
        this.isEmbargo = isEmbargo;
        this.flowerType = flowerType;
        this.plantationSorts = sorts;
        this.flowerSort = flowerSort;
        this.flowerColor = color;
        this.plantation = plantation;
        this.country = country;
        this.sortIds = sortIds;
        this.date = date;
        this.comment = comment;
        this.note = note;
        children = null;
    }

    /**
     * Short form: amount, country, colour, sort ids and plantationSorts are null, and isActive and
     * isEmbargo are both forced to true.
     */
    public Embargo(Integer embargoId, String embargoType, int objectId,
            TFlowerType flowerType, TFlowerSort flowerSort, TPlantation plantation, Date date,
            String comment, String note) {
        this.embargoId = embargoId;
        this.embargoType = embargoType;
        this.objectId = objectId;
        this.amount = null;
        this.isActive = true;
        this.isEmbargo = true;
        this.flowerType = flowerType;
        this.plantationSorts = null;
        this.flowerSort = flowerSort;
        this.flowerColor = null;
        this.plantation = plantation;
        this.country = null;
        this.sortIds = null;
        this.date = date;
        this.comment = comment;
        this.note = note;
        children = null;
    }

    /**
     * Flower form: plantation, country and plantationSorts are null, and the rest come from the
     * arguments.
     */
    public Embargo(Integer embargoId, String embargoType, int objectId, BigDecimal amount,
            boolean isActive, boolean isEmbargo, TFlowerType flowerType,
            TFlowerSort flowerSort, TFlowerColor flowerColor, List<Integer> sortIds,
            Date date, String comment, String note) {
        this.embargoId = embargoId;
        this.embargoType = embargoType;
        this.objectId = objectId;
        this.amount = amount;
        this.isActive = isActive;
        this.isEmbargo = isEmbargo;
        this.flowerType = flowerType;
        this.flowerSort = flowerSort;
        this.flowerColor = flowerColor;
        this.sortIds = sortIds;
        this.date = date;
        this.plantation = null;
        this.country = null;
        this.plantationSorts = null;
        this.comment = comment;
        this.note = note;
        children = null;
    }

    /**
     * Needs a non-null embargoType; a sort-type embargo with objectId 42 gives 42, any other type
     * gives null.
     */
    @Override
    public Integer getPosition() {
        return (embargoType.equals(TEmbargo.EMBARGO_TYPE_SORT)) ? objectId : null;
    }

    /**
     * Returns this, through getItem.
     */
    @Override
    public Embargo getEmbargo() {
        return getItem();
    }

    /**
     * The label is the raw embargoType string.
     */
    @Override
    public String getLabel() {
        return embargoType;
    }

    /**
     * Plantation counterpart of getPosition: objectId for the plantation type, null otherwise.
     */
    @Override
    public Integer getIndex() {
        return (embargoType.equals(TEmbargo.EMBARGO_TYPE_PLANTATION)) ? objectId : null;
    }

    @Override
    public Embargo getItem() {
        return this;
    }

    /**
     * Returns whatever UtilsKt.withEnabled yields for this embargo and the given flag.
     */
    @Override
    public Embargo getValue(Boolean isEmbargo) {
        return UtilsKt.withEnabled(this, isEmbargo);
    }

    /**
     * Checks objectId and isActive first, then the nullable fields null-safely; embargoes
     * differing only in embargoType, isEmbargo, date, comment, note or children still compare
     * equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Embargo embargo = (Embargo) o;

        if (objectId != embargo.objectId) return false;
        if (isActive != embargo.isActive) return false;
        if (embargoId != null ? !embargoId.equals(embargo.embargoId) : embargo.embargoId != null)
            return false;
        // BigDecimal.equals also compares scale, so amounts of 1.0 and 1.00 count as different.
        if (amount != null ? !amount.equals(embargo.amount) : embargo.amount != null)
            return false;
        if (flowerType != null ? !flowerType.equals(embargo.flowerType) : embargo.flowerType != null)
            return false;
        if (plantationSorts != null ?
                !plantationSorts.equals(embargo.plantationSorts) : embargo.plantationSorts != null)
            return false;
        if (flowerSort != null ?
                !flowerSort.equals(embargo.flowerSort) : embargo.flowerSort != null)
            return false;
        if (flowerColor != null ?
                !flowerColor.equals(embargo.flowerColor) : embargo.flowerColor != null)
            return false;
        if (plantation != null ?
                !plantation.equals(embargo.plantation) : embargo.plantation != null)
            return false;
        if (country != null ? !country.equals(embargo.country) : embargo.country != null)
            return false;
        return sortIds != null ? sortIds.equals(embargo.sortIds) : embargo.sortIds == null;
    }

    /**
     * Mixes the same eleven fields as equals with the 31 multiplier, null as 0 and isActive as 1
     * or 0, so equal embargoes always hash alike.
     */
    @Override
    public int hashCode() {
        int result = embargoId != null ? embargoId.hashCode() : 0;
        result = 31 * result + objectId;
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (isActive ? 1 : 0);
        result = 31 * result + (flowerType != null ? flowerType.hashCode() : 0);
        result = 31 * result + (plantationSorts != null ? plantationSorts.hashCode() : 0);
        result = 31 * result + (flowerSort != null ? flowerSort.hashCode() : 0);
        result = 31 * result + (flowerColor != null ? flowerColor.hashCode() : 0);
        result = 31 * result + (plantation != null ? plantation.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (sortIds != null ? sortIds.hashCode() : 0);
        return result;
    }

    /**
     * Shows identifiers, flags and the date only, with no catalog objects.
     */
    @Override
    public String toString() {
        return "Embargo{" +
                "id=" + embargoId +
                ", embargoType='" + embargoType + '\'' +
                ", objectId=" + objectId +
                ", isActive=" + isActive +
                ", isEmbargo=" + isEmbargo +
                ", date=" + date +
                '}';
    }
}
