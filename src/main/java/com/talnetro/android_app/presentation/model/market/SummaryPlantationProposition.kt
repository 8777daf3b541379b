/*
 * Describes one plantation entry: plantation, country, dates, three decimal amounts, box type
 * names, offer flags and embargo, with every field nullable.
 */
package com.talnetro.android_app.presentation.model.market

import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import java.math.BigDecimal
import java.util.Date

/**
 * The box type list can be null, and so can each of its entries, so code that reads it must check
 * both.
 */
data class SummaryPlantationProposition(
    val plantation: TPlantation?,
    val country: TCountry?,
    val plantationDate: Date?,
    val fb: BigDecimal?,
    val fbSpecial: BigDecimal?,
    val fbTotal: BigDecimal?,
    val boxTypes: List<String?>?,
    val createdAt: Date?,
    val specialOffer: Boolean?,
    val fixedPrices: Boolean?,
    val embargo: TEmbargo?,
)
