/*
 * Pairs a list of flower-sort entries with a list of colours and the MarketBundle passed alongside
 * them.
 */
package com.talnetro.android_app.presentation.model.market

import com.talnetro.android_app.data.network.model.orders.TFlowerColor

data class FlowerSortPropositionsBundle(
    val summaries: List<FlowerSortPropositions>,
    val flowerColors: List<TFlowerColor>,
    val marketBundle: MarketBundle
)
