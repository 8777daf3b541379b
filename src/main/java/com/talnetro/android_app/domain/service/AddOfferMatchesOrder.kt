/*
 * Holds one add-offer request and tests whether an order carries the same order id as that
 * request.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.TAskOffer
import com.talnetro.android_app.domain.model.market.DOrder

internal class AddOfferMatchesOrder(private val addOfferRequest: TAskOffer) {
    fun matchesOrder(order: DOrder): Boolean {
        return order.orderId == addOfferRequest.orderId
    }
}
