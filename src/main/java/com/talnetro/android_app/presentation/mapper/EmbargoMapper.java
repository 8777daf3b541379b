/*
 * Expands a sorts catalog into presentation Embargo entries, one per catalog sort or one per
 * catalog plantation, depending on the bundle's embargo type. convert builds an InfoBundle that
 * indexes the catalog by id and the raw embargoes by object id and type, then matches each catalog
 * item against it. An entry is produced whether or not an embargo exists for the item, and it
 * records the match, the item's purchase percent and related catalog data. Plantation entries also
 * carry entries for their child plantations, built by the same method.
 */
package com.talnetro.android_app.presentation.mapper;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerColor;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.model.preferences.DEmbargoBundle;
import com.talnetro.android_app.domain.utils.Utils;
import com.talnetro.android_app.presentation.model.preferences.Embargo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class EmbargoMapper extends BaseMapper<DEmbargoBundle, List<Embargo>> {
    /**
     * Lets the stream lambda in convert pass the shared InfoBundle.
     */
    private Embargo mapSortEmbargo(InfoBundle infoBundle, TFlowerSort flowerSort) {
        return buildSortEmbargo(flowerSort, infoBundle);
    }

    /**
     * Looks up the embargo under (sort id, SORT); without one the entry is still built, with a
     * null id and reasons, the sort's own id as object id and the sort's own image. A type or
     * color id absent from the catalog gives null for that field.
     */
    private Embargo buildSortEmbargo(TFlowerSort flowerSort, InfoBundle infoBundle) {
        Map<Pair<Integer, String>, TEmbargo> embargoesByKey = infoBundle.getEmbargoesByKey();
        TEmbargo embargo = embargoesByKey.get(Pair.create(flowerSort.id, TEmbargo.EMBARGO_TYPE_SORT));
        TFlowerType type = infoBundle.getTypesById().get(flowerSort.flowerTypeId);
        TFlowerColor color = infoBundle.getColorsById().get(flowerSort.flowerColorId);
        // A missing percent counts as zero; the flag uses compareTo, so 0.00 also counts as no
        // purchase while 12.5 counts.
        BigDecimal purchase = flowerSort.purchasePercent != null ? flowerSort.purchasePercent : BigDecimal.ZERO;
        Date updatedAt = null;
        // Without an embargo an empty string is passed in place of a date; updatedAt stays null
        // whenever the parse yields nothing.
        Optional<Date> updatedAtOpt = ApiUtils.parseDateWithPattern("yyyy-MM-dd'T'HH:mm:ss", embargo != null ? embargo.updatedAt : "");
        if (updatedAtOpt.isPresent()) {
            updatedAt = updatedAtOpt.get();
        }

        return new Embargo(
                embargo != null ? embargo.id : null,
                TEmbargo.EMBARGO_TYPE_SORT,
                embargo != null ? embargo.objectId : flowerSort.id,
                purchase,
                purchase.compareTo(BigDecimal.ZERO) != 0,
                embargo != null,
                type,
                flowerSort,
                color,
                embargo != null ? embargo.reasonIds : null,
                updatedAt,
                embargo != null ? embargo.flowerSortImgUrl : flowerSort.imgUrl,
                embargo != null ? embargo.plantationLogoUrl : ""
        );
    }

    private Embargo mapPlantation(InfoBundle infoBundle, TPlantation plantation) {
        return buildPlantationEmbargo(plantation, infoBundle);
    }

    /**
     * Same matching as for sorts, under (plantation id, PLANTATION), plus nested child entries,
     * the plantation's country and the flower types it grows.
     */
    private Embargo buildPlantationEmbargo(TPlantation plantation, InfoBundle infoBundle) {
        Map<Pair<Integer, String>, TEmbargo> embargoesByKey = infoBundle.getEmbargoesByKey();
        TEmbargo embargo = embargoesByKey.get(Pair.create(plantation.id, TEmbargo.EMBARGO_TYPE_PLANTATION));
        List<Embargo> chiltEmbargoes = null;
        // Child ids missing from the catalog are dropped, and each child goes through this same
        // method, so grandchildren nest in turn; a plantation without child ids gets null rather
        // than an empty list.
        if (plantation.childPlantationIds != null && !plantation.childPlantationIds.isEmpty()) {
            chiltEmbargoes = StreamSupport.stream(plantation.childPlantationIds)
                    .map(infoBundle.getPlantationsById()::get)
                    .filter(EmbargoMapper::isPlantationPresent)
                    .map(childPlantation -> mapChildPlantation(infoBundle, childPlantation))
                    .collect(Collectors.toList());
        }
        TCountry country = infoBundle.getCountriesById().get(plantation.countryId);
        // sortsByOrigin is read by plantation id and no entry means an empty type list; sorts with
        // type ids 4, 4 and 9 give [4, 9], distinct keeping first-seen order.
        List<TFlowerSort> flowerSorts = infoBundle.getCatalog().sortsByOrigin.get(plantation.id);
        List<Integer> typesIds = StreamSupport.stream(flowerSorts == null ? new ArrayList<TFlowerSort>() : flowerSorts)
                .map(EmbargoMapper::getFlowerTypeId)
                .distinct()
                .collect(Collectors.toList());
        BigDecimal purchase = plantation.purchasePercent != null ? plantation.purchasePercent : BigDecimal.ZERO;
        Date updatedAt = null;
        Optional<Date> updatedAtOpt = ApiUtils.parseDateWithPattern("yyyy-MM-dd'T'HH:mm:ss", embargo != null ? embargo.updatedAt : "");
        if (updatedAtOpt.isPresent()) {
            updatedAt = updatedAtOpt.get();
        }
        // The type map has one key, this plantation's id; a found embargo supplies both image
        // urls, otherwise the logo falls back to the plantation's own image.
        return new Embargo(
                embargo != null ? embargo.id : null,
                TEmbargo.EMBARGO_TYPE_PLANTATION,
                embargo != null ? embargo.objectId : plantation.id,
                purchase,
                purchase.compareTo(BigDecimal.ZERO) != 0,
                embargo != null,
                plantation,
                country,
                Collections.singletonMap(plantation.id, typesIds),
                embargo != null ? embargo.reasonIds : null,
                updatedAt,
                embargo != null ? embargo.flowerSortImgUrl : "",
                embargo != null ? embargo.plantationLogoUrl : plantation.imgUrl,
                chiltEmbargoes
        );
    }

    /**
     * Lookup tables for one convert call, filled in the constructor and read only through the
     * getters below.
     */
    private static class InfoBundle {
        private final DSortsCatalog catalog;
        private final Map<Integer, TFlowerColor> colorsById;
        private final Map<Integer, TPlantation> plantationsById;
        private final Map<Integer, TFlowerType> typesById;
        private final Map<Integer, TCountry> countriesById;
        /**
         * Keyed by (object id, type), so an embargo on sort 5 and one on plantation 5 stay apart.
         */
        private final Map<Pair<Integer, String>, TEmbargo> embargoesByKey;

        private InfoBundle(DEmbargoBundle embargoBundle) {
            catalog = embargoBundle.sortsCatalog;
            embargoesByKey = Utils.toMap(embargoBundle.embargoes, InfoBundle::toEmbargoKey);
            countriesById = Utils.toMap(embargoBundle.sortsCatalog.countries, InfoBundle::getCountryKey);
            typesById = Utils.toMap(embargoBundle.sortsCatalog.flowerTypes, InfoBundle::getTypeKey);
            colorsById = Utils.toMap(embargoBundle.sortsCatalog.colors, InfoBundle::getColorKey);
            plantationsById = Utils.toMap(embargoBundle.sortsCatalog.plantations, InfoBundle::getPlantationKey);
        }

        /**
         * Pair order must match the lookups in both build methods: object id first, type second.
         */
        private static Pair<Integer, String> toEmbargoKey(TEmbargo embargo) {
            return Pair.create(embargo.objectId, embargo.type);
        }

        private static Integer getCountryKey(TCountry country) {
            return country.id;
        }

        private static Integer getTypeKey(TFlowerType type) {
            return type.id;
        }

        private static Integer getColorKey(TFlowerColor color) {
            return color.id;
        }

        private static Integer getPlantationKey(TPlantation plantation) {
            return plantation.id;
        }

        DSortsCatalog getCatalog() {
            return catalog;
        }

        Map<Integer, TFlowerColor> getColorsById() {
            return colorsById;
        }

        Map<Integer, TCountry> getCountriesById() {
            return countriesById;
        }

        Map<Pair<Integer, String>, TEmbargo> getEmbargoesByKey() {
            return embargoesByKey;
        }

        Map<Integer, TPlantation> getPlantationsById() {
            return plantationsById;
        }

        Map<Integer, TFlowerType> getTypesById() {
            return typesById;
        }
    }

    /**
     * Entry point for child plantations, which recurse through buildPlantationEmbargo.
     */
    private Embargo mapChildPlantation(InfoBundle infoBundle, TPlantation plantation) {
        return buildPlantationEmbargo(plantation, infoBundle);
    }

    private static Integer getFlowerTypeId(TFlowerSort sort) {
        return sort.flowerTypeId;
    }

    private static boolean isPlantationPresent(TPlantation p) {
        return p != null;
    }

    /**
     * The InfoBundle is built before the type check, so the catalog and embargo lists are read
     * even when the result is empty. A null type gives an empty list, SORT gives one entry per
     * catalog sort, and any other value gives one entry per catalog plantation, with child
     * plantations appearing both on their own and nested under their parents.
     */
    @Override
    public List<Embargo> convert(DEmbargoBundle embargoBundle) {
        InfoBundle infoBundle = new InfoBundle(embargoBundle);
        if (embargoBundle.embargoType == null) {
            return new ArrayList<>();
        }
        if (embargoBundle.embargoType.equals(TEmbargo.EMBARGO_TYPE_SORT)) {
            return StreamSupport.stream(embargoBundle.sortsCatalog.sorts)
                    .map(flowerSort -> mapSortEmbargo(infoBundle, flowerSort))
                    .collect(Collectors.toList());
        } else {
            return StreamSupport.stream(embargoBundle.sortsCatalog.plantations)
                    .map(fr -> mapPlantation(infoBundle, fr))
                    .collect(Collectors.toList());
        }
    }
}
