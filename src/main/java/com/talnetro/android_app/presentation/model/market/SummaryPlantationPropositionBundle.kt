/*
 * Pairs a list of plantation summaries with a market bundle.
 */
package com.talnetro.android_app.presentation.model.market

data class SummaryPlantationPropositionBundle(
    val summaries: List<SummaryPlantationProposition>,
    val bundle: MarketBundle,
)
