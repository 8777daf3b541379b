/*
 * Flower-sort entries with their MarketBundle, lacking the separate colour list.
 */
package com.talnetro.android_app.presentation.model.market

data class FlowerSortPropositionsSemiBundle(
    val summaries: List<FlowerSortPropositions>,
    val marketBundle: MarketBundle
)
