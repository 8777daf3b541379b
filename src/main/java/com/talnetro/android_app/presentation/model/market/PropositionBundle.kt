/*
 * Carries propositions together with the users, points, orders and box pieces they can be matched
 * against, an optional filter and offer result, and plain flags as one value.
 */
package com.talnetro.android_app.presentation.model.market

import com.talnetro.android_app.data.network.model.market.TAskOfferResult
import com.talnetro.android_app.data.network.model.orders.TBoxPiece
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.market.DFutureOrderInfoBundle
import com.talnetro.android_app.domain.model.market.DOrder

/**
 * Equality compares every field, and the lists by content.
 */
data class PropositionBundle(
    val propositions: List<Proposition>,
    val users: List<TUser>,
    val points: List<TPoint>,
    val orders: List<DOrder>,
    val pieces: List<TBoxPiece>,
    val filter: PropositionFilter?,
    val result: TAskOfferResult?,
    val commentPlantation: String,
    val amountInBoxes: Boolean,
    val isOnline: Boolean,
    val futureOrderInfo: DFutureOrderInfoBundle?,
)
