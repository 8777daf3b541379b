/*
 * Holds the same catalog, box pieces, status and rows as OrderAddRowBundle, but keeps embargoes
 * and likes as flat lists of network models rather than maps keyed by plant and sort id.
 */
package com.talnetro.android_app.presentation.model.orders

import com.talnetro.android_app.data.network.model.orders.TBoxPiecesBundle
import com.talnetro.android_app.data.network.model.orders.TOrderStatus
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.data.network.model.preferences.TLike
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class OrderAddRowSimpleBundle(
    val sortsCatalog: DSortsCatalog,
    val boxPiecesBundle: TBoxPiecesBundle,
    val orderStatus: TOrderStatus,
    val embargo: List<TEmbargo>,
    val likes: List<TLike>,
    val rows: List<DOrderDetails.Row>,
)
