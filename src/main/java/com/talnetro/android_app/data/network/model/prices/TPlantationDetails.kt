/*
 * Holds the BigDecimal customer price for a flower sort and size id, with updatedAt kept as a
 * string.
 */
package com.talnetro.android_app.data.network.model.prices

import java.math.BigDecimal

data class TPlantationDetails(
    val flowerSortId: Int,
    val flowerSizeId: Int,
    val customerPrice: BigDecimal,
    val updatedAt: String
)
