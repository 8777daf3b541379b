/*
 * Holds one flower type, possibly null, with its ordered, confirmed and different FB amounts as
 * BigDecimal.
 */
package com.talnetro.android_app.presentation.model.orders

import com.talnetro.android_app.data.network.model.orders.TFlowerType
import java.math.BigDecimal

data class OrderDetailsTotal(
    val type: TFlowerType?,
    val fbOrdered: BigDecimal,
    val fbConfirmed: BigDecimal,
    val fbDifferent: BigDecimal,
)
