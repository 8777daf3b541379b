/*
 * Plain data pair of a point id and its lastUsage, kept as a String.
 */
package com.talnetro.android_app.data.network.model.market

data class TPoint(
    val pointId: Int,
    val lastUsage: String
)
