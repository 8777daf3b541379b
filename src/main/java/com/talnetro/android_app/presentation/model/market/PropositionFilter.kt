/*
 * Holds up to one user, point, order and box piece, and each of them may be null independently of
 * the others.
 */
package com.talnetro.android_app.presentation.model.market

import com.talnetro.android_app.data.network.model.orders.TBoxPiece
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.market.DOrder

data class PropositionFilter(
    val user: TUser?,
    val point: TPoint?,
    val order: DOrder?,
    val boxPiece: TBoxPiece?,
)
