/*
 * Pairs a DFutureOrderInfo with whole lists of TTruck and TPoint values, kept beside its own
 * masterTruck and outPoint.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.orders.TTruck

data class DFutureOrderInfoBundle(
    val info: DFutureOrderInfo,
    val masterTrucks: List<TTruck>,
    val outPoints: List<TPoint>
)
