/*
 * One price entry for a plantation, sort and size, where customerPrice is required and fobPrice
 * may be null.
 */
package com.talnetro.android_app.data.network.model.orders

import java.math.BigDecimal

data class TFuturePurchase(
    val plantationId: Int,
    val flowerSortId: Int,
    val flowerSizeId: Int,
    val customerPrice: BigDecimal,
    val fobPrice: BigDecimal?,
    val customersBought: Int,
    val debug: String?
)
