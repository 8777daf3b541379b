/*
 * Pairs a TFlowerSize with a customer price held as BigDecimal, which keeps exact decimal amounts.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import java.math.BigDecimal

data class DPrice(
    val flowerSize: TFlowerSize,
    val customerPrice: BigDecimal
)
