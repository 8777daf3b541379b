/*
 * Gathers plantation propositions, an offer bundle and user points, along with a current date held
 * as an Int rather than a date type.
 */
package com.talnetro.android_app.presentation.model.market

import com.talnetro.android_app.data.network.model.market.DMarketUserPoints
import com.talnetro.android_app.domain.model.market.DOfferBundle

data class MarketDataSemiBundle(
    val propositions: List<PlantationProposition>,
    val offerBundle: DOfferBundle,
    val userPoints: DMarketUserPoints,
    val currentDate: Int
)
