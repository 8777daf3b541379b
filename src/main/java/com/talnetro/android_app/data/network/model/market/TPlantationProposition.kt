/*
 * Plain data holder for a plantation proposition with a date range. fb, the box type list and its
 * entries, and both Boolean flags may be null.
 */
package com.talnetro.android_app.data.network.model.market

import java.math.BigDecimal

data class TPlantationProposition(
    val id: Int,
    val plantationId: Int,
    val plantationDateFrom: String,
    val plantationDateTo: String,
    // BigDecimal field
    val fb: BigDecimal?,
    val boxTypes: List<String?>?,
    val createdAt: String,
    val specialOffer: Boolean?,
    val fixedPrices: Boolean?
)
