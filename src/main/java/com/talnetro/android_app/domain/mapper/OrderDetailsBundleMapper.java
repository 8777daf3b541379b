/*
 * Builds the domain view of one order's details from the server rows plus a sorts catalog. convert
 * indexes the catalog by id in an InfoBundle once, then buildRow resolves every id on each row to
 * its catalog object, putting unknown placeholders in place of missing sorts, types, sizes and
 * countries and dropping missing or inactive plantations. buildRow also derives each row's color,
 * country abbreviation and null-safe fb figures. mapDetails then sums fb over all rows and over
 * minimized rows, truncating each total and difference to two decimals.
 */
package com.talnetro.android_app.domain.mapper;

import android.util.SparseArray;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.BaseUtils;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerColor;
import com.talnetro.android_app.data.network.model.orders.TFlowerSize;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TOrderDetails;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class OrderDetailsBundleMapper extends BaseMapper<Pair<TOrderDetails, DSortsCatalog>, DOrderDetails> {
    @Override
    public DOrderDetails convert(Pair<TOrderDetails, DSortsCatalog> pair) {
        // pair.second is the catalog and pair.first the details; the InfoBundle is built once per
        // call and shared by every row.
        final InfoBundle infoBundle = new InfoBundle(pair.second);
        return mapDetails(pair.first, infoBundle);
    }

    /**
     * Конвертирует TOrderDetails в DOrderDetails для удобства оперирования данными
     *
     * @param tDetails данные, полученные с сервера
     * @param ib       инфо, необходимое для конвертирования
     * @return оболочка данных
     */
    private DOrderDetails mapDetails(TOrderDetails tDetails, InfoBundle ib) {
        // This total sums the raw row values, and a missing orderedFb or distributedFb counts as
        // zero. No rows gives zero. Scale 2 with ROUND_DOWN truncates toward
        // zero: 1.239 becomes 1.23 and -1.239 becomes -1.23.
        final BigDecimal totalOrderedFB = StreamSupport.stream(tDetails.rows)
                .map(OrderDetailsBundleMapper::getOrderedFb)
                .reduce(BigDecimal::add)
                .orElse(new BigDecimal(0))
                .setScale(2, BigDecimal.ROUND_DOWN);
        final BigDecimal totalDistributedFB = StreamSupport.stream(tDetails.rows)
                .map(OrderDetailsBundleMapper::getDistributedFb)
                .reduce(BigDecimal::add)
                .orElse(new BigDecimal(0))
                .setScale(2, BigDecimal.ROUND_DOWN);
        // The difference is taken between already-truncated totals: ordered 1.239 and distributed
        // 2.5 become 1.23 and 2.50, so the difference is 1.27.
        final BigDecimal commonDifference = totalDistributedFB.subtract(totalOrderedFB)
                .setScale(2, BigDecimal.ROUND_DOWN);

        final List<DOrderDetails.Row> rows = StreamSupport.stream(tDetails.rows)
                .map(row -> mapRow(ib, row))
                .collect(Collectors.toList());

        // The filter reads the minimized flag of the mapped rows, which buildRow copied from
        // tRow.minimized.
        final List<DOrderDetails.Row> minimized = StreamSupport.stream(rows)
                .filter(OrderDetailsBundleMapper::isMinimized)
                .collect(Collectors.toList());
        // orderedFb on a mapped row was made null-safe in buildRow, so the reduce never meets a
        // null here.
        final BigDecimal totalMinimizedOrderedFB = StreamSupport.stream(minimized)
                .map(OrderDetailsBundleMapper::getMinimizedOrderedFb)
                .reduce(BigDecimal::add)
                .orElse(new BigDecimal(0))
                .setScale(2, BigDecimal.ROUND_DOWN);
        // This total sums the confirmedFb field of each minimized row, as read by
        // getMinimizedDistributedFb.
        final BigDecimal totalMinimizedDistributedFB = StreamSupport.stream(minimized)
                .map(OrderDetailsBundleMapper::getMinimizedDistributedFb)
                .reduce(BigDecimal::add)
                .orElse(new BigDecimal(0))
                .setScale(2, BigDecimal.ROUND_DOWN);
        final BigDecimal commonMinimizedDifference = totalMinimizedDistributedFB.subtract(totalMinimizedOrderedFB)
                .setScale(2, BigDecimal.ROUND_DOWN);


        // The third argument is true when at least one row is minimized.
        return new DOrderDetails(
                tDetails.headId,
                tDetails.stopped,
                !minimized.isEmpty(),
                rows,
                tDetails.comment,
                totalOrderedFB,
                totalDistributedFB,
                commonDifference,
                totalMinimizedOrderedFB,
                totalMinimizedDistributedFB,
                commonMinimizedDifference,
                tDetails.maxAllowedFb);
    }

    /**
     * Конвертирует TRow в DRow
     *
     * @param ib  инфо, необходимое для конвертирования
     * @param row строка с данными с сервера
     * @return строка-оболочка данных
     */
    private DOrderDetails.Row mapRow(InfoBundle ib, TOrderDetails.Row row) {
        return buildRow(row, ib);
    }

    private static boolean isMinimized(DOrderDetails.Row row) {
        return row.minimized;
    }

    private static BigDecimal getMinimizedOrderedFb(DOrderDetails.Row row) {
        return row.orderedFb;
    }

    private static BigDecimal getMinimizedDistributedFb(DOrderDetails.Row row) {
        return row.confirmedFb;
    }

    private static DOrderDetails.Row.SortReplacement mapSortReplacement(TOrderDetails.Row.SortReplacement repl, InfoBundle info) {
        // Every sort id yields one entry: an id missing from the catalog maps to the unknown
        // placeholder for that id, so the list keeps the order and length of repl.sortIds. The
        // placeholder is built for each id, found or not, since the default argument is evaluated
        // before get.
        List<TFlowerSort> sorts = StreamSupport.stream(repl.sortIds)
                .map(sortId ->
                        info.sorts.get(
                                sortId,
                                TFlowerSort.getUnknownTFlowerSort(sortId))
                )
                .collect(Collectors.toList());
        return new DOrderDetails.Row.SortReplacement(repl.fb, sorts);
    }

    private static DOrderDetails.Row.SizeReplacement mapSizeReplacement(TOrderDetails.Row.SizeReplacement r, InfoBundle info) {
        // A size id missing from the catalog becomes the unknown placeholder for that id, never
        // null.
        final TFlowerSize size = info.sizes.get(r.sizeId, TFlowerSize.getUnknownTFlowerSize(r.sizeId));
        return new DOrderDetails.Row.SizeReplacement(size);
    }

    /**
     * Собирает строку заказа из имеющихся данных.
     *
     * @param tRow строка с сервера
     * @param ib   инфо, необходимое для конвертирования
     * @return строка деталей
     */
    private DOrderDetails.Row buildRow(TOrderDetails.Row tRow, InfoBundle ib) {
        final List<TPlantation> plantations;
        // Plantation ids with no entry in the index are dropped, and the index holds only active
        // plantations: ids [1, 2] with plantation 2 inactive give a one-element list.
        if (tRow.preferredPlantationIds != null) {
            plantations = StreamSupport.stream(tRow.preferredPlantationIds)
                    .map(ib.plantations::get)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        } else {
            // A null id list stays null rather than empty, and the country abbreviation step below
            // then skips this source.
            plantations = null;
        }

        final List<TCountry> countries;
        if (tRow.preferredCountryIds != null) {
            // Unlike plantations, unknown country ids are kept as placeholders, so the list has
            // one entry per id.
            countries = StreamSupport.stream(tRow.preferredCountryIds)
                    .map(id -> ib.countries.get(id, TCountry.getUnknownTCountry(id)))
                    .collect(Collectors.toList());
        } else {
            countries = null;
        }

        final List<DOrderDetails.Row.SortReplacement> sortReplacements;
        if (tRow.sortReplacements != null) {
            sortReplacements = StreamSupport.stream(tRow.sortReplacements)
                    .map(x -> mapSortReplacement(x, ib))
                    .collect(Collectors.toList());
        } else {
            sortReplacements = null;
        }

        final List<DOrderDetails.Row.SizeReplacement> sizeReplacements;
        if (tRow.sizeReplacements != null) {
            sizeReplacements = StreamSupport.stream(tRow.sizeReplacements)
                    .map(x -> mapSizeReplacement(x, ib))
                    .collect(Collectors.toList());
        } else {
            sizeReplacements = null;
        }

        // These null-safe values are stored on the row and used for the difference: ordered null
        // and distributed 3.456 give a difference of 3.45.
        final BigDecimal orderedFbNullSafe = tRow.orderedFb != null ? tRow.orderedFb : BigDecimal.ZERO;
        final BigDecimal distributedFbNullSafe = tRow.distributedFb != null ? tRow.distributedFb : BigDecimal.ZERO;
        final BigDecimal difference = distributedFbNullSafe.subtract(orderedFbNullSafe)
                .setScale(2, BigDecimal.ROUND_DOWN);

        // A null additional flag counts as no confirmation required.
        final boolean confirmationRequired = (tRow.additional != null ? tRow.additional : false);
        // compareTo ignores scale, so 5.0 and 5.00 count as equal; a null confirmedFb counts as
        // zero, so the row is incomplete when distributedFb is 5 but complete when both are
        // absent.
        final boolean notConfirmedCompletely = (tRow.confirmedFb != null ? tRow.confirmedFb : BigDecimal.ZERO).compareTo(distributedFbNullSafe) != 0;

        // The resolved sort is kept in colorSort because its flowerColorId picks the row color
        // below.
        final TFlowerSort colorSort = ib.sorts.get(tRow.flowerSortId, TFlowerSort.getUnknownTFlowerSort(tRow.flowerSortId));
        final DOrderDetails.Row dRow = new DOrderDetails.Row(
                tRow.fillId,
                colorSort,
                ib.flowerTypes.get(tRow.flowerTypeId, TFlowerType.getUnknownTFlowerType(tRow.flowerTypeId)),
                ib.sizes.get(tRow.flowerSizeId, TFlowerSize.getUnknownTFlowerSize(tRow.flowerSizeId)),
                plantations,
                countries,
                tRow.personal,
                tRow.onlyPreferredPlantations,
                tRow.stopped,
                tRow.minimized,
                tRow.notShorterThen,
                tRow.notLongerThen,
                confirmationRequired,
                notConfirmedCompletely,
                tRow.stopPriceType,
                orderedFbNullSafe,
                distributedFbNullSafe,
                difference,
                tRow.stopPrice,
                sortReplacements,
                sizeReplacements,
                tRow.comment,
                tRow.specialMixDescription
        );

        // A color missing from the catalog, or a color named "Other", is shown as no color.
        TFlowerColor colorOfSort = ib.colors.get(colorSort.flowerColorId);
        if (colorOfSort != null && "Other".equals(colorOfSort.name)) {
            colorOfSort = null;
        }
        dRow.setColor(colorOfSort);

        //устанавливаем страну, даже если в свойство преферредКантриес ничего не приляетается
        // читаем данные из преферредПлантейшн
        String fixedAbr = "zzz";
        if (plantations != null) {
            if (plantations.isEmpty()) {
                //do nothing
            } else if (plantations.size() == 1) {
                // With one plantation, the abbreviation comes from the country its countryId
                // points to; if that country is not in the catalog the abbreviation stays unset.
                TCountry tCountry = ib.countries.get(plantations.get(0).countryId);
                if (tCountry != null) {
                    dRow.setCountryAbr(tCountry.abr);
                }
            } else {
                dRow.setCountryAbr(fixedAbr);
            }
        }

        // The countries step runs second and overwrites the plantation result whenever countries
        // is non-empty: one plantation in country A plus countries [B, C] ends with fixedAbr. An
        // empty or null list leaves the earlier value.
        if (countries != null) {
            if (countries.isEmpty()) {
                //do nothing
            } else if (countries.size() == 1) {
                dRow.setCountryAbr(countries.get(0).abr);
            } else {
                dRow.setCountryAbr(fixedAbr);
            }
        }
        return dRow;
    }

    /**
     * Used only for the totals in mapDetails, where a null fb counts as zero.
     */
    private static BigDecimal getOrderedFb(TOrderDetails.Row r) {
        return r.orderedFb != null ? r.orderedFb : BigDecimal.ZERO;
    }

    private static BigDecimal getDistributedFb(TOrderDetails.Row r) {
        return r.distributedFb != null ? r.distributedFb : BigDecimal.ZERO;
    }

    /**
     * Инфо нужно вибирать по ид.
     */
    private static class InfoBundle {

        /**
         * Each field maps an id to its catalog entry; SparseArray.get returns null for an unknown
         * id, which buildRow replaces with a placeholder or filters out.
         */
        private final SparseArray<TFlowerSort> sorts;
        private final SparseArray<TFlowerType> flowerTypes;
        private final SparseArray<TFlowerSize> sizes;
        private final SparseArray<TFlowerColor> colors;
        /**
         * Holds only active plantations, so to buildRow an inactive plantation's id looks the same
         * as an unknown one.
         */
        private final SparseArray<TPlantation> plantations;
        private final SparseArray<TCountry> countries;

        private static boolean isActive(TPlantation p) {
            // A plantation with no active flag counts as active.
            return p.active != null ? p.active : true;
        }

        private static Integer getSortId(TFlowerSort flowerSort) {
            return flowerSort.id;
        }

        private static Integer getFlowerTypeId(TFlowerType flowerType) {
            return flowerType.id;
        }

        private static Integer getSizeId(TFlowerSize flowerSize) {
            return flowerSize.id;
        }

        private static Integer getColorId(TFlowerColor color) {
            return color.id;
        }

        private static Integer getPlantationId(TPlantation plantation) {
            return plantation.id;
        }

        private static Integer getCountryId(TCountry country) {
            return country.id;
        }

        InfoBundle(DSortsCatalog catalog) {
            // Inactive plantations are removed before indexing, while every other catalog list is
            // indexed in full.
            final List<TPlantation> activePlantation = StreamSupport.stream(catalog.plantations)
                    .filter(InfoBundle::isActive)
                    .collect(Collectors.toList());
            sorts = BaseUtils.indexBy(catalog.sorts, InfoBundle::getSortId);
            flowerTypes = BaseUtils.indexBy(catalog.flowerTypes, InfoBundle::getFlowerTypeId);
            sizes = BaseUtils.indexBy(catalog.sizes, InfoBundle::getSizeId);
            colors = BaseUtils.indexBy(catalog.colors, InfoBundle::getColorId);
            plantations = BaseUtils.indexBy(activePlantation, InfoBundle::getPlantationId);
            countries = BaseUtils.indexBy(catalog.countries, InfoBundle::getCountryId);
        }
    }
}
