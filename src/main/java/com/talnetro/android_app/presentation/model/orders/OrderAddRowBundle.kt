/*
 * Carries the inputs for adding order rows as one value: the sorts catalog, box pieces, order
 * status and existing rows, plus embargo and like data already keyed by plant id and by sort id.
 */
package com.talnetro.android_app.presentation.model.orders

import com.talnetro.android_app.data.network.model.orders.TBoxPiecesBundle
import com.talnetro.android_app.data.network.model.orders.TOrderStatus
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo

/**
 * Embargo maps hold nullable values, so a key can be present yet map to no embargo; each like map
 * nests a second Int-keyed map under every id.
 */
data class OrderAddRowBundle(
    val sortsCatalog: DSortsCatalog,
    val boxPiecesBundle: TBoxPiecesBundle,
    val orderStatus: TOrderStatus,
    val embargoByPlantId: Map<Int, Embargo?>,
    val embargoBySortId: Map<Int, Embargo?>,
    val likesBySortId: Map<Int, Map<Int, BaseLike>>,
    val likesByPlantId: Map<Int, Map<Int, BaseLike>>,
    val rows: List<DOrderDetails.Row>,
)
