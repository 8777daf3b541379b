/*
 * Groups an offer's proposition row, order and customer ids, box details, a price list and an
 * optional outPointId.
 */
package com.talnetro.android_app.data.network.model.market

data class TAskOffer(
    val propositionRowId: Long,
    val orderId: Long,
    val customerId: Int,
    val fb: Double,
    val boxType: String,
    val prices: List<TOfferPrice>,
    val outPointId: Int?
)
