/*
 * Groups a sorts catalog, a list of proposition summaries and a list of embargo entries so they
 * can be passed on as one value.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.market.TFlowerSortPropositionsSummary
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class DFlowerSortPropositionsBundle(
    val catalog: DSortsCatalog,
    val propositions: List<TFlowerSortPropositionsSummary>,
    val embargo: List<TEmbargo>
)
