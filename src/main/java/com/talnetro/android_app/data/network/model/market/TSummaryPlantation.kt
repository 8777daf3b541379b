/*
 * Holds one plantation's summary figures: regular, special and total quantities, as Double or
 * BigDecimal, mostly nullable.
 */
package com.talnetro.android_app.data.network.model.market

import java.math.BigDecimal

/**
 * Only plantationId, both date strings and boxes are non-null; every other field may be absent.
 */
data class TSummaryPlantation(
    val plantationId: Int,
    val plantationDate: String,
    val createdAt: String,
    val specialOffer: Boolean?,
    val fixedPrices: Boolean?,
    val boxTypes: List<String>?,
    val boxes: Double,
    val fb: BigDecimal?,
    val boxesSpecial: Double?,
    val fbSpecial: BigDecimal?,
    val bunchesSpecial: Double?,
    val boxesTotal: Double?,
    val fbTotal: BigDecimal?,
    val bunchesTotal: Double?
)
