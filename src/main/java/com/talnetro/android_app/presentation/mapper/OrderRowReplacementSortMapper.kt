/*
 * Builds the replacement sorts offered for an order row. It takes the catalog sorts listed for the
 * row's flower type and pairs each sort with its flower type and color. It then marks each sort as
 * active or embargoed and drops embargoed sorts and any sort that lacks a sort or a color.
 */
package com.talnetro.android_app.presentation.mapper

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.presentation.model.orders.OrderRowReplacementSort
import com.talnetro.android_app.presentation.model.orders.OrderRowReplacementSortBundle
import java.math.BigDecimal

class OrderRowReplacementSortMapper: BaseMapper<OrderRowReplacementSortBundle, List<OrderRowReplacementSort>>() {

    override fun convert(source: OrderRowReplacementSortBundle): List<OrderRowReplacementSort> {
        // The embargo, flower type and color lists are keyed by id once, so each sort is matched
        // with map lookups rather than list scans. With duplicate ids, associateBy keeps the last
        // entry.
        val embargos = source.embargo.associateBy(TEmbargo::objectId)
        val flowerTypes = source.catalog.flowerTypes.associateBy(TFlowerType::id)
        val colors = source.catalog.colors.associateBy(TFlowerColor::id)
        // If the row's flower type has no entry in sortsByFamily, the result is an empty list.
        val sorts = source.catalog.sortsByFamily[source.row.flowerType.id] ?: listOf()

        // isActive is true only for a positive purchasePercent, so a zero or null percent gives
        // false. flowerType may stay null because the filter does not check it.
        return sorts.asSequence()
            .map { sort ->
                OrderRowReplacementSort(
                    flowerType = flowerTypes[sort.flowerTypeId],
                    sort = sort,
                    flowerColor = colors[sort.flowerColorId],
                    isActive = sort.purchasePercent?.let { it > BigDecimal.ZERO } ?: false,
                    isEmbargo = embargos[sort.id] != null
                )
            }
            .filter { it.isEmbargo.not() && it.sort != null && it.flowerColor != null }
            .toList()
    }
}
