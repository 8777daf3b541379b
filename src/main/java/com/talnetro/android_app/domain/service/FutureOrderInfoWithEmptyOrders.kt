/*
 * Wraps a future-order info bundle in a pair whose first element is an empty, immutable order
 * list; the bundle is passed through unchanged.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.domain.model.market.DFutureOrderInfoBundle
import com.talnetro.android_app.domain.model.market.DOrder

internal object FutureOrderInfoWithEmptyOrders {
    @JvmStatic
    fun pairWithEmptyOrders(dFutureOrderInfoBundle: DFutureOrderInfoBundle): Pair<List<DOrder>, DFutureOrderInfoBundle> {
        return Pair(emptyList(), dFutureOrderInfoBundle)
    }
}
