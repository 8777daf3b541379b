/*
 * Holds the BigDecimal customer price for one flower size id, with a country id and plantation
 * ids.
 */
package com.talnetro.android_app.data.network.model.prices

import java.math.BigDecimal

data class TFlowerSortDetails(
    val flowerSizeId: Int,
    val customerPrice: BigDecimal,
    val countryId: Int,
    val plantationIds: List<Int>
)
