/*
 * Holds per-plantation proposition summaries with the sorts catalog and embargo list, so all three
 * travel as one value.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.market.TSummaryPlantation
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class DPropositionsSummariesPlantationBundle(
    val catalog: DSortsCatalog,
    val plantationPropositions: List<TSummaryPlantation>,
    val embargo: List<TEmbargo>
)
