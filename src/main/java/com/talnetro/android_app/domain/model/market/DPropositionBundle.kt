/*
 * Holds raw propositions together with the sorts catalog and the embargo and like lists, so one
 * value carries all four.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.market.TProposition
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.data.network.model.preferences.TLike
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class DPropositionBundle(
    val propositions: List<TProposition>,
    val catalog: DSortsCatalog,
    val embargo: List<TEmbargo>,
    val likes: List<TLike>
)
