/*
 * Returns true only when the proposition's country id is in the HB box piece's usedInCountryIds. A
 * null anywhere in that chain, or no HB piece, gives false.
 */
@file:JvmName("TBoxPieceExtKt")

package com.talnetro.android_app.data.network.model.orders

import com.talnetro.android_app.presentation.model.market.Proposition

fun TBoxPiecesBundle.isCountryWorkingWithHB(proposition: Proposition?) =
    proposition?.proposition?.country?.id?.let { countryId ->
        pieces
            .find { it.id == TBoxPiece.HB_BOX_ID }
            ?.usedInCountryIds
            ?.contains(countryId)
    } ?: false
