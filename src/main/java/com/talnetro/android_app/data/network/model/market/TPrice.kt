/*
 * Plain data pair linking a flower size id to a non-null customer price.
 */
package com.talnetro.android_app.data.network.model.market

import java.math.BigDecimal

data class TPrice(
    val flowerSizeId: Int,
    // BigDecimal field
    val customerPrice: BigDecimal
)
