/*
 * Builds the presentation list of BaseLike entries from a bundle of likes, a sorts catalog,
 * embargoes and optional purchase statistics. An InfoBundle built once per convert call indexes
 * the catalog by id, runs the embargo lists through the injected EmbargoMapper and keeps only
 * active embargoes keyed by object id, and indexes plantation subtotals by sort and plantation.
 * Each like is then resolved against these tables by mapLike; likes whose type, sort, plantation
 * or country is missing from the catalog are left out of the result.
 */
package com.talnetro.android_app.presentation.mapper;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.preferences.TLike;
import com.talnetro.android_app.data.network.model.statistic.TPlantationSubtotal;
import com.talnetro.android_app.data.network.model.statistic.TStatisticBundle;
import com.talnetro.android_app.domain.model.preferences.DEmbargoBundle;
import com.talnetro.android_app.domain.utils.Utils;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.BaseLikeBundle;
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

public class BaseLikeMapper extends BaseMapper<BaseLikeBundle, List<BaseLike>> {

    /**
     * Used only while an InfoBundle is being built, to turn raw embargoes into presentation
     * Embargo objects.
     */
    private EmbargoMapper embargoMapper;

    public BaseLikeMapper(EmbargoMapper embargoMapper) {
        this.embargoMapper = embargoMapper;
    }

    /**
     * Not static, because its constructor calls the outer embargoMapper; all tables are filled in
     * the constructor and only read afterwards.
     */
    private class InfoBundle {
        private final Map<Integer, TPlantation> plantations;
        private final Map<Integer, TFlowerSort> sorts;
        private final Map<Integer, TFlowerType> types;
        private final Map<Integer, TCountry> countries;
        private final Map<Integer, Embargo> sortEmbargoes;
        private final Map<Integer, Embargo> plantationEmbargoes;
        private final Map<Pair<Integer, Integer>, TPlantationSubtotal> subtotals;

        private InfoBundle(BaseLikeBundle baseLikeBundle) {
            plantations = Utils.toMap(baseLikeBundle.sortsCatalog.plantations, InfoBundle::getPlantationKey);
            sorts = Utils.toMap(baseLikeBundle.sortsCatalog.sorts, InfoBundle::getSortKey);
            types = Utils.toMap(baseLikeBundle.sortsCatalog.flowerTypes, InfoBundle::getTypeKey);
            countries = Utils.toMap(baseLikeBundle.sortsCatalog.countries, InfoBundle::getCountryKey);

            // Raw embargoes are split by type; one whose type is null or matches neither constant
            // lands in neither list and so never affects a like.
            List<TEmbargo> sortEmbargoes = StreamSupport.stream(baseLikeBundle.embargoes)
                    .filter(InfoBundle::isSortEmbargo)
                    .collect(Collectors.toList());
            List<TEmbargo> plantationEmbargoes = StreamSupport.stream(baseLikeBundle.embargoes)
                    .filter(InfoBundle::isPlantationEmbargo)
                    .collect(Collectors.toList());
            // Both bundles share the catalog but carry a different type, which decides whether
            // EmbargoMapper emits one entry per sort or one per plantation.
            DEmbargoBundle sortEmbargoBundle = new DEmbargoBundle(
                    baseLikeBundle.sortsCatalog,
                    sortEmbargoes,
                    null,
                    TEmbargo.EMBARGO_TYPE_SORT
            );
            // Only entries flagged isEmbargo survive, so the maps below hold just embargoed sorts
            // and plantations rather than every catalog item.
            List<Embargo> domainSortEmbargoes = StreamSupport.stream(embargoMapper.map(sortEmbargoBundle))
                    .filter(InfoBundle::isSortEmbargoActive)
                    .collect(Collectors.toList());
            DEmbargoBundle plantationEmbargoBundle = new DEmbargoBundle(
                    baseLikeBundle.sortsCatalog,
                    plantationEmbargoes,
                    null,
                    TEmbargo.EMBARGO_TYPE_PLANTATION
            );
            List<Embargo> domainPlantationEmbargoes = StreamSupport.stream(embargoMapper.map(plantationEmbargoBundle))
                    .filter(InfoBundle::isPlantationEmbargoActive)
                    .collect(Collectors.toList());
            // Statistics are optional: a null statistic or a null subtotal list yields an empty
            // subtotal map, and every like then gets hasPurchase false.
            TStatisticBundle statistic = baseLikeBundle.statistic;
            List<TPlantationSubtotal> subtotalList = statistic != null
                    && statistic.plantationSubtotals != null
                    ? statistic.plantationSubtotals
                    : Collections.emptyList();

            // Keyed by objectId alone; sorts and plantations sit in separate maps, so equal ids of
            // different kinds do not clash.
            this.sortEmbargoes = Utils.toMap(domainSortEmbargoes, embargo -> embargo.objectId);
            this.plantationEmbargoes = Utils.toMap(domainPlantationEmbargoes, embargo -> embargo.objectId);
            this.subtotals = Utils.toMap(subtotalList, InfoBundle::getSubtotalKey);
        }

        private static Integer getPlantationKey(TPlantation plantation) {
            return plantation.id;
        }

        private static Integer getSortKey(TFlowerSort sort) {
            return sort.id;
        }

        private static Integer getTypeKey(TFlowerType type) {
            return type.id;
        }

        private static Integer getCountryKey(TCountry country) {
            return country.id;
        }

        /**
         * The order is (sort id, plantation id); mapLike builds its lookup key in the same order,
         * and swapping either side would make every lookup miss.
         */
        private static Pair<Integer, Integer> getSubtotalKey(TPlantationSubtotal subtotal) {
            return Pair.create(subtotal.flowerSortId, subtotal.plantationId);
        }

        private static boolean isSortEmbargo(TEmbargo embargo) {
            return embargo.type != null && embargo.type.equals(TEmbargo.EMBARGO_TYPE_SORT);
        }

        private static boolean isPlantationEmbargo(TEmbargo embargo) {
            return embargo.type != null && embargo.type.equals(TEmbargo.EMBARGO_TYPE_PLANTATION);
        }

        private static boolean isSortEmbargoActive(Embargo embargo) {
            return embargo.isEmbargo;
        }

        private static boolean isPlantationEmbargoActive(Embargo embargo) {
            return embargo.isEmbargo;
        }
    }

    private BaseLike toBaseLike(InfoBundle infoBundle, TLike trl) {
        return mapLike(trl, infoBundle);
    }

    private static boolean isNotNull(BaseLike baseLike) {
        return baseLike != null;
    }

    /**
     * Keeps the order of bundle.likes minus the likes mapLike rejects; empty likes give an empty
     * list.
     */
    @Override
    public List<BaseLike> convert(BaseLikeBundle bundle) {
        InfoBundle infoBundle = new InfoBundle(bundle);
        return StreamSupport.stream(bundle.likes)
                .map(trl -> toBaseLike(infoBundle, trl))
                .filter(BaseLikeMapper::isNotNull)
                .collect(Collectors.toList());
    }

    /**
     * All four catalog lookups must succeed or the like is skipped with null; embargoes and the
     * subtotal are optional, and a missing one only clears the matching flag.
     */
    private BaseLike mapLike(TLike like, InfoBundle infoBundle) {
        TFlowerType type = infoBundle.types.get(like.flowerTypeId);
        TFlowerSort sort = infoBundle.sorts.get(like.flowerSortId);
        TPlantation plantation = infoBundle.plantations.get(like.plantationId);
        TCountry country = infoBundle.countries.get(like.countryId);

        if (type == null || sort == null || plantation == null || country == null) {
            return null;
        }

        Embargo sortEmbargo = infoBundle.sortEmbargoes.get(like.flowerSortId);
        Embargo plantationEmbargo = infoBundle.plantationEmbargoes.get(like.plantationId);
        // An embargo raises the flag only when its embargoType matches the table it came from,
        // while the list below still includes any entry that was found.
        boolean isSortEmbargo = sortEmbargo != null && sortEmbargo.embargoType.equals(TEmbargo.EMBARGO_TYPE_SORT);
        boolean isPlantationEmbargo = plantationEmbargo != null && plantationEmbargo.embargoType.equals(TEmbargo.EMBARGO_TYPE_PLANTATION);

        // Holds zero, one or two entries, sort embargo first and plantation embargo second.
        List<Embargo> domainEmbargoes = new ArrayList<>();
        if (sortEmbargo != null) domainEmbargoes.add(sortEmbargo);
        if (plantationEmbargo != null) domainEmbargoes.add(plantationEmbargo);

        // Example: sort 12 at plantation 40 reads the subtotal keyed (12, 40). hasPurchase needs
        // purchasePercent strictly above zero, so a null percent or 0 gives false and 0.5 gives
        // true.
        TPlantationSubtotal subtotal = infoBundle.subtotals.get(Pair.create(sort.id, plantation.id));
        boolean hasPurchase = subtotal != null && subtotal.purchasePercent != null && subtotal.purchasePercent.compareTo(BigDecimal.ZERO) > 0;
        Date updatedAt = null;
        // A date ApiUtils.parseDate cannot read leaves updatedAt null instead of dropping the
        // like.
        Optional<Date> updatedAtOpt = ApiUtils.parseDate(like.updatedAt);
        if (updatedAtOpt.isPresent()) {
            updatedAt = updatedAtOpt.get();
        }

        return new BaseLike(
                type,
                sort,
                plantation,
                country,
                like.preference,
                null,
                domainEmbargoes,
                isSortEmbargo || isPlantationEmbargo,
                hasPurchase,
                subtotal,
                updatedAt,
                like.flowerSortImgUrl,
                like.plantationLogoUrl
        );
    }
}
