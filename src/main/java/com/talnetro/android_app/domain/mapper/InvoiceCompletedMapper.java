/*
 * Converts completed invoice rows from the network into DCompletedInvoiceRow objects, replacing
 * each row's numeric ids for flower type, sort, plantation and country with the matching catalog
 * entries. convert first builds an InfoBundle of id-keyed SparseArrays from the DSortsCatalog,
 * then passes every row through mapRow and buildRow against those lookups. The three boolean flags
 * are copied across unchanged.
 */
package com.talnetro.android_app.domain.mapper;

import android.util.SparseArray;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.BaseUtils;
import com.talnetro.android_app.data.network.model.orders.TCompletedInvoiceRow;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.domain.model.orders.DCompletedInvoiceRow;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class InvoiceCompletedMapper extends BaseMapper<Pair<List<TCompletedInvoiceRow>, DSortsCatalog>, List<DCompletedInvoiceRow>> {

    /**
     * Holds one id lookup per catalog list, built once per convert call so that every row resolves
     * its ids by SparseArray lookup rather than by scanning the catalog lists.
     */
    private static class InfoBundle {
        InfoBundle(DSortsCatalog sortsCatalog) {
            sortsById = BaseUtils.indexBy(sortsCatalog.sorts, sort -> sort.id);
            typesById = BaseUtils.indexBy(sortsCatalog.flowerTypes, ft -> ft.id);
            plantationsById = BaseUtils.indexBy(sortsCatalog.plantations, plantation -> plantation.id);
            countriesById = BaseUtils.indexBy(sortsCatalog.countries, country -> country.id);
        }

        private final SparseArray<TFlowerSort> sortsById;
        private final SparseArray<TFlowerType> typesById;
        private final SparseArray<TPlantation> plantationsById;
        private final SparseArray<TCountry> countriesById;
    }

    /**
     * Forwards to buildRow with the two arguments swapped.
     */
    private DCompletedInvoiceRow mapRow(InfoBundle info, TCompletedInvoiceRow from) {
        return buildRow(from, info);
    }

    /**
     * SparseArray.get returns null for an unknown id, so a row whose type, sort, plantation or
     * country is absent from the catalog gets null in that position instead of causing a failure.
     */
    private DCompletedInvoiceRow buildRow(TCompletedInvoiceRow r, InfoBundle info) {
        return new DCompletedInvoiceRow(
                info.typesById.get(r.flowerTypeId),
                info.sortsById.get(r.flowerSortId),
                info.plantationsById.get(r.plantationId),
                info.countriesById.get(r.countryId),
                r.onlyInMix,
                r.onlyThisPlantation,
                r.qualityControl);
    }

    @Override
    public List<DCompletedInvoiceRow> convert(Pair<List<TCompletedInvoiceRow>, DSortsCatalog> requestFrom) {
        // The catalog is dereferenced here without a check, so requestFrom.second must not be
        // null.
        InfoBundle info = new InfoBundle(requestFrom.second);
        // A null row list is treated as empty and gives an empty result list, although the catalog
        // is still indexed first.
        Collection<TCompletedInvoiceRow> rows = requestFrom.first != null ? requestFrom.first : new ArrayList<>();
        // The result holds one DCompletedInvoiceRow per input row, in the same order.
        return StreamSupport.stream(rows)
                .map(row -> mapRow(info, row))
                .collect(Collectors.toList());
    }
}
