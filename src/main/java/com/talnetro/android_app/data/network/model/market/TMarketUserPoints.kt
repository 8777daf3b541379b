/*
 * A user's point ids, which may be null, plus one default point id.
 */
package com.talnetro.android_app.data.network.model.market

data class TMarketUserPoints(
    val pointIds: List<Int>?,
    val defaultPointId: Int,
)
