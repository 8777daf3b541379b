/*
 * Describes one plantation's offer: plantation, country, date window, fb amount, box types,
 * creation time, special-offer and fixed-prices flags, and embargo. Every field except id may be
 * null.
 */
package com.talnetro.android_app.presentation.model.market

import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import java.math.BigDecimal
import java.util.Date

data class PlantationProposition(
    val id: Int,
    val plantation: TPlantation?,
    val country: TCountry?,
    val plantationDateFrom: Date?,
    val plantationDateTo: Date?,
    val fb: BigDecimal?,
    val boxTypes: List<String?>?,
    val createdAt: Date?,
    val specialOffer: Boolean?,
    val fixedPrices: Boolean?,
    val embargo: TEmbargo?,
)
