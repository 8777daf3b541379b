/*
 * Pairs a list of TPoint entries with a separate defaultPoint that this type does not tie to the
 * list.
 */
package com.talnetro.android_app.data.network.model.market

import com.talnetro.android_app.data.network.model.orders.TPoint

data class DMarketUserPoints(
    val points: List<TPoint>,
    val defaultPoint: TPoint
)
