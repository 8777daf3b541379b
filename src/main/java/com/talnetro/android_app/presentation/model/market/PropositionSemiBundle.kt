/*
 * Pairs a list of propositions with a market bundle.
 */
package com.talnetro.android_app.presentation.model.market

data class PropositionSemiBundle(
    val propositions: List<Proposition>,
    val bundle: MarketBundle,
)
