/*
 * Summary figures for one flower sort and type, where fb may be null.
 */
package com.talnetro.android_app.data.network.model.market

data class TFlowerSortPropositionsSummary(
    val flowerSortId: Int,
    val flowerTypeId: Int,
    val fb: java.math.BigDecimal?,
    val plantationsCount: Int,
    val countryIds: List<Int>
)
