/*
 * Holds a flower sort id, its minimum and maximum size ids, country ids and a BigDecimal purchase
 * percent.
 */
package com.talnetro.android_app.data.network.model.prices

import java.math.BigDecimal

data class TFlowerSort(
    val flowerSortId: Int,
    val minFlowerSizeId: Int,
    val maxFlowerSizeId: Int,
    val countryIds: List<Int>,
    val purchasePercent: BigDecimal
)
