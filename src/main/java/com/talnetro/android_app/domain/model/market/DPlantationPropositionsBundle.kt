/*
 * Gathers a sorts catalog, the plantation propositions and the embargo entries into one immutable
 * value that can be passed around as a whole.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.market.TPlantationProposition
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class DPlantationPropositionsBundle(
    val catalog: DSortsCatalog,
    val plantationProposition: List<TPlantationProposition>,
    val embargo: List<TEmbargo>
)
