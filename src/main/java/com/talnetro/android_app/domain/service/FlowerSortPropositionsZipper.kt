/*
 * Gathers a sorts catalog, an embargo list and proposition summaries into one
 * DFlowerSortPropositionsBundle, passing each through unchanged; its three-argument function type
 * lets it act as a combiner when three sources are joined.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.TFlowerSortPropositionsSummary
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.domain.model.market.DFlowerSortPropositionsBundle
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

internal object FlowerSortPropositionsZipper :
    (DSortsCatalog, List<TEmbargo>, List<TFlowerSortPropositionsSummary>) -> DFlowerSortPropositionsBundle {
    override fun invoke(
        catalog: DSortsCatalog,
        embargo: List<TEmbargo>,
        propositions: List<TFlowerSortPropositionsSummary>,
    ): DFlowerSortPropositionsBundle = DFlowerSortPropositionsBundle(
        catalog = catalog,
        propositions = propositions,
        embargo = embargo
    )
}
