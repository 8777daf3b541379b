/*
 * Holds the edits to one order row as a plain data class. Every field except newRow and anyPrice
 * is nullable with no default, so a caller must pass each one, even if only as null.
 */
package com.talnetro.android_app.data.network.model.orders

import java.math.BigDecimal

/**
 * newRow is an Int that defaults to 0 rather than a Boolean, and the money amounts use BigDecimal.
 */
data class TOrderChangesWeb(
    val newRow: Int = 0,
    val orderRowId: Long?,
    val preferredCountryIds: List<Int>?,
    val onlyPreferredPlantations: Boolean?,
    val preferredPlantationIds: List<Int>?,
    val sortId: Int?,
    val sizeId: Int?,
    val notShorterThen: Boolean?,
    val notLongerThen: Boolean?,
    val orderedFb: BigDecimal?,
    val stopPrice: BigDecimal?,
    val stopPriceType: String?,
    val anyPrice: Boolean = false,
    val sortReplacements: List<TOrderDetails.Row.SortReplacement>?,
    val sizeReplacements: List<TOrderDetails.Row.SizeReplacement>?,
    val comment: String?,
    val specialMixDescription: List<TOrderChanges.TSpecialMixSort>?,
)
