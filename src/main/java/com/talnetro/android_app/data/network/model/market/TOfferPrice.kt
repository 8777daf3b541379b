/*
 * Pairs a flower size id with a customer price stored as a Double.
 */
package com.talnetro.android_app.data.network.model.market

data class TOfferPrice(
    val flowerSizeId: Int,
    val customerPrice: Double
)
