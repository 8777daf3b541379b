/*
 * Builds a plantation's box pieces: it keys pieces by identifier, maps the plantation's id list
 * through them, and drops unknown ids. It sorts by position, with a missing position counted as
 * 999, and an unknown plantation gives an empty list.
 */
@file:JvmName("TBoxPiecesBundleFunsKt")

package com.talnetro.android_app.data.network.model.orders

import com.talnetro.android_app.domain.utils.Utils

fun TBoxPiecesBundle.toPlantationPieces(plantationId: Int): List<TBoxPiece> =
    Utils.mapBy(pieces) { piece -> piece.identifier }.let { indexedPieces ->
        piecesIdsByPlantationId[plantationId]
            ?.mapNotNull { boxPieceId -> indexedPieces[boxPieceId] }
            ?.sortedBy { it.position ?: 999 }
    }.orEmpty()
