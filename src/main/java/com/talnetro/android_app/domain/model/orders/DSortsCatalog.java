/*
 * Holds one named flower catalog. It keeps flat lists of sorts, flower types, sizes, colors,
 * plantations and countries, plus a set of maps. Each map goes from an Integer key to a list that
 * groups those items by group, family, region, type, origin, category, country or color. Every
 * field is public and final and is set once in the constructor. The class is marked Serializable,
 * so serializing it writes out every map and list it references. equals and hashCode compare the
 * contents of the maps and lists field by field, with null-safe checks.
 */
package com.talnetro.android_app.domain.model.orders;

import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerColor;
import com.talnetro.android_app.data.network.model.orders.TFlowerSize;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Because the catalog is Serializable, every element type stored in its maps and lists must also
 * be serializable at runtime, or writing the catalog throws.
 */
public class DSortsCatalog implements Serializable {
    public final String catalogName;

    /**
     * Unlike the other maps, this one holds Integer values rather than TFlowerSort objects.
     * Matching those values against sorts therefore needs a separate lookup.
     */
    public final Map<Integer, List<Integer>> sortIdsByGroup;
    public final Map<Integer, List<TFlowerSize>> sizesByGroup;
    public final Map<Integer, List<TFlowerSort>> sortsByFamily;
    public final Map<Integer, List<TCountry>> countriesByRegion;
    public final Map<Integer, List<TFlowerSort>> sortsByType;
    public final Map<Integer, List<TPlantation>> plantationsByRegion;
    public final Map<Integer, List<TCountry>> countriesByPlantation;
    public final Map<Integer, List<TFlowerSort>> sortsByOrigin;
    public final Map<Integer, List<TPlantation>> plantationsByCategory;
    public final Map<Integer, List<TPlantation>> plantationsByCountry;
    public final Map<Integer, List<TCountry>> countriesByGroup;
    public final Map<Integer, List<TFlowerSort>> sortsByColor;
    public final Map<Integer, List<TFlowerColor>> colorsByGroup;
    public final Map<Integer, List<TFlowerColor>> colorsByType;

    public final List<TFlowerSort> sorts;
    public final List<TFlowerType> flowerTypes;
    public final List<TFlowerSize> sizes;
    public final List<TFlowerColor> colors;
    public final List<TPlantation> plantations;
    public final List<TCountry> countries;

    /**
     * The twenty-one parameters include several with the same type. Four are Map<Integer,
     * List<TFlowerSort>>, three are Map<Integer, List<TCountry>>, three are Map<Integer,
     * List<TPlantation>> and two are Map<Integer, List<TFlowerColor>>. Passing two same-typed
     * arguments in swapped order still compiles and silently mixes up the indexes, so callers must
     * follow this exact parameter order.
     */
    public DSortsCatalog(String catalogName,
                         Map<Integer, List<Integer>> sortIdsByGroup,
                         Map<Integer, List<TFlowerSize>> sizesByGroup,
                         Map<Integer, List<TFlowerSort>> sortsByFamily,
                         Map<Integer, List<TCountry>> countriesByRegion,
                         Map<Integer, List<TFlowerSort>> sortsByType,
                         Map<Integer, List<TPlantation>> plantationsByRegion,
                         Map<Integer, List<TCountry>> countriesByPlantation,
                         Map<Integer, List<TFlowerSort>> sortsByOrigin,
                         Map<Integer, List<TPlantation>> plantationsByCategory,
                         Map<Integer, List<TPlantation>> plantationsByCountry,
                         Map<Integer, List<TCountry>> countriesByGroup,
                         Map<Integer, List<TFlowerSort>> sortsByColor,
                         Map<Integer, List<TFlowerColor>> colorsByGroup,
                         Map<Integer, List<TFlowerColor>> colorsByType,
                         List<TFlowerSort> sorts,
                         List<TFlowerType> flowerTypes,
                         List<TFlowerSize> sizes,
                         List<TFlowerColor> colors,
                         List<TPlantation> plantations,
                         List<TCountry> countries) {
        // Every field stores the caller's reference without copying. A map or list that the caller
        // changes later changes this catalog too, and it also changes what equals and hashCode
        // return.
        this.catalogName = catalogName;
        this.sortIdsByGroup = sortIdsByGroup;
        this.sortsByType = sortsByType;
        this.plantationsByRegion = plantationsByRegion;
        this.plantationsByCountry = plantationsByCountry;
        this.sortsByOrigin = sortsByOrigin;
        this.sortsByFamily = sortsByFamily;
        this.sizesByGroup = sizesByGroup;
        this.countriesByRegion = countriesByRegion;
        this.countriesByPlantation = countriesByPlantation;
        this.countriesByGroup = countriesByGroup;
        this.sortsByColor = sortsByColor;
        this.colorsByGroup = colorsByGroup;
        this.colorsByType = colorsByType;

        this.sorts = sorts;
        this.flowerTypes = flowerTypes;
        this.sizes = sizes;
        this.colors = colors;
        this.plantations = plantations;
        this.countries = countries;

        // The order of these assignments does not matter. Java only requires that each final field
        // is assigned exactly once before the constructor returns.
        this.plantationsByCategory = plantationsByCategory;
    }

    /**
     * catalogName and colorsByType take no part in equals or hashCode. So two catalogs that differ
     * only in those fields compare equal and hash the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DSortsCatalog that = (DSortsCatalog) o;

        // Map.equals compares entries regardless of insertion order, but the list values inside
        // each entry must match element by element in order.
        if (sizesByGroup != null ? !sizesByGroup.equals(that.sizesByGroup) : that.sizesByGroup != null)
            return false;
        if (sortsByFamily != null ? !sortsByFamily.equals(that.sortsByFamily) : that.sortsByFamily != null)
            return false;
        if (countriesByRegion != null ? !countriesByRegion.equals(that.countriesByRegion) : that.countriesByRegion != null)
            return false;
        if (sortsByType != null ? !sortsByType.equals(that.sortsByType) : that.sortsByType != null)
            return false;
        if (plantationsByRegion != null ? !plantationsByRegion.equals(that.plantationsByRegion) : that.plantationsByRegion != null)
            return false;
        if (countriesByPlantation != null ? !countriesByPlantation.equals(that.countriesByPlantation) : that.countriesByPlantation != null)
            return false;
        if (sortsByOrigin != null ? !sortsByOrigin.equals(that.sortsByOrigin) : that.sortsByOrigin != null)
            return false;
        if (plantationsByCategory != null ? !plantationsByCategory.equals(that.plantationsByCategory) : that.plantationsByCategory != null)
            return false;
        if (plantationsByCountry != null ? !plantationsByCountry.equals(that.plantationsByCountry) : that.plantationsByCountry != null)
            return false;
        if (countriesByGroup != null ? !countriesByGroup.equals(that.countriesByGroup) : that.countriesByGroup != null)
            return false;
        if (sortsByColor != null ? !sortsByColor.equals(that.sortsByColor) : that.sortsByColor != null)
            return false;
        if (colorsByGroup != null ? !colorsByGroup.equals(that.colorsByGroup) : that.colorsByGroup != null)
            return false;
        // List.equals depends on order, so two catalogs holding the same sorts in a different
        // order are not equal.
        if (sorts != null ? !sorts.equals(that.sorts) : that.sorts != null) return false;
        if (flowerTypes != null ? !flowerTypes.equals(that.flowerTypes) : that.flowerTypes != null)
            return false;
        if (sizes != null ? !sizes.equals(that.sizes) : that.sizes != null) return false;
        if (colors != null ? !colors.equals(that.colors) : that.colors != null) return false;
        if (plantations != null ? !plantations.equals(that.plantations) : that.plantations != null)
            return false;
        return countries != null ? countries.equals(that.countries) : that.countries == null;

    }

    /**
     * The fields are folded in with the multiplier 31, and a null field adds 0. For example, a
     * catalog where every field is null hashes to 0, because each step computes 31 * 0 + 0.
     */
    @Override
    public int hashCode() {
        int result = sortIdsByGroup != null ? sortIdsByGroup.hashCode() : 0;
        result = 31 * result + (sizesByGroup != null ? sizesByGroup.hashCode() : 0);
        result = 31 * result + (sortsByFamily != null ? sortsByFamily.hashCode() : 0);
        result = 31 * result + (countriesByRegion != null ? countriesByRegion.hashCode() : 0);
        result = 31 * result + (sortsByType != null ? sortsByType.hashCode() : 0);
        result = 31 * result + (plantationsByRegion != null ? plantationsByRegion.hashCode() : 0);
        result = 31 * result + (countriesByPlantation != null ? countriesByPlantation.hashCode() : 0);
        result = 31 * result + (sortsByOrigin != null ? sortsByOrigin.hashCode() : 0);
        result = 31 * result + (plantationsByCategory != null ? plantationsByCategory.hashCode() : 0);
        result = 31 * result + (plantationsByCountry != null ? plantationsByCountry.hashCode() : 0);
        result = 31 * result + (countriesByGroup != null ? countriesByGroup.hashCode() : 0);
        result = 31 * result + (sortsByColor != null ? sortsByColor.hashCode() : 0);
        result = 31 * result + (colorsByGroup != null ? colorsByGroup.hashCode() : 0);
        // List.hashCode depends on element order, matching the order-sensitive comparison in
        // equals.
        result = 31 * result + (sorts != null ? sorts.hashCode() : 0);
        result = 31 * result + (flowerTypes != null ? flowerTypes.hashCode() : 0);
        result = 31 * result + (sizes != null ? sizes.hashCode() : 0);
        result = 31 * result + (colors != null ? colors.hashCode() : 0);
        result = 31 * result + (plantations != null ? plantations.hashCode() : 0);
        result = 31 * result + (countries != null ? countries.hashCode() : 0);
        return result;
    }
}
