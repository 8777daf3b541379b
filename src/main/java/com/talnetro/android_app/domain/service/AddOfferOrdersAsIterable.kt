/*
 * Returns the given order list itself, typed as an Iterable, without copying or filtering it.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.domain.model.market.DOrder

internal object AddOfferOrdersAsIterable {
    @JvmStatic
    fun asIterable(orders: List<DOrder>): Iterable<DOrder> {
        return orders
    }
}
