/*
 * Converts a box distribution response, paired with the sorts catalog, into a
 * DOrderBoxDistributionBundle. An InfoBundle indexes by id the response's order types and the
 * catalog's plantations, sorts and sizes. Each row is then converted by looking its ids up there,
 * and the total is the sum of the rows' fb values cut to two decimals. The third bundle value is
 * always BigDecimal.ZERO.
 */
package com.talnetro.android_app.domain.mapper;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.model.orders.TFlowerSize;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TOrderBoxDistributionBundle;
import com.talnetro.android_app.data.network.model.orders.TOrderBoxDistributionRow;
import com.talnetro.android_app.data.network.model.orders.TOrderType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.domain.model.orders.DOrderBoxDistributionBundle;
import com.talnetro.android_app.domain.model.orders.DOrderBoxDistributionRow;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.utils.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class OrderBoxDistributionMapper extends BaseMapper<Pair<TOrderBoxDistributionBundle, DSortsCatalog>, DOrderBoxDistributionBundle> {
    @Inject
    public OrderBoxDistributionMapper() {
    }

    /**
     * Unlike the invoice details InfoBundle, this one has no null checks or placeholders: a null
     * pair half throws NullPointerException here, and row lookups read the maps directly.
     */
    private static class InfoBundle {
        final Map<Integer, TOrderType> orderTypesById;
        final Map<Integer, TPlantation> plantationsById;
        final Map<Integer, TFlowerSort> flowerSortsById;
        final Map<Integer, TFlowerSize> flowerSizesById;

        InfoBundle(Pair<TOrderBoxDistributionBundle, DSortsCatalog> input) {
            orderTypesById = Utils.toMap(input.first.orderTypes, type -> type.id);
            plantationsById = Utils.toMap(input.second.plantations, plantation -> plantation.id);
            flowerSortsById = Utils.toMap(input.second.sorts, sort -> sort.id);
            flowerSizesById = Utils.toMap(input.second.sizes, size -> size.id);
        }
    }

    /**
     * Each Map.get returns null for an id absent from its map, so a row can carry a null order
     * type, sort, size or plantation. fb and the confirmation flag are copied as sent.
     */
    private DOrderBoxDistributionRow convertRow(InfoBundle infoBundle, TOrderBoxDistributionRow input) {
        return new DOrderBoxDistributionRow(
                input.fb,
                infoBundle.orderTypesById.get(input.orderTypeId),
                infoBundle.flowerSortsById.get(input.flowerSortId),
                infoBundle.flowerSizesById.get(input.flowerSizeId),
                infoBundle.plantationsById.get(input.plantationId),
                input.confirmedByPlantation
        );
    }

    private static BigDecimal getRowAmount(TOrderBoxDistributionRow row) {
        return row.fb;
    }

    private List<DOrderBoxDistributionRow> convertRows(TOrderBoxDistributionBundle input, InfoBundle infoBundle) {
        if (infoBundle == null) return null;
        // Rows keep the order of the response list.
        return StreamSupport.stream(input.rows).map(it -> convertRow(infoBundle, it)).collect(Collectors.toList());
    }

    @Override
    public DOrderBoxDistributionBundle convert(Pair<TOrderBoxDistributionBundle, DSortsCatalog> input) {
        final InfoBundle infoBundle = new InfoBundle(input);
        final List<DOrderBoxDistributionRow> rows = convertRows(input.first, infoBundle);
        // Sums the raw fb values from the response rows, not the converted rows, and truncates
        // toward zero: 1.255 + 2.5 = 3.755 gives 3.75. No rows give 0.00.
        final BigDecimal totalAmount = StreamSupport.stream(input.first != null ? input.first.rows : new ArrayList<>())
                .map(OrderBoxDistributionMapper::getRowAmount)
                .reduce(BigDecimal::add)
                .orElse(new BigDecimal(0))
                .setScale(2, RoundingMode.DOWN);
        return new DOrderBoxDistributionBundle(rows, totalAmount, BigDecimal.ZERO);

    }

}
