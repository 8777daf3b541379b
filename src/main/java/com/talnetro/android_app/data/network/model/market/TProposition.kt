/*
 * Models one market proposition as an immutable value, grouping plantation dates, box and stem
 * counts, flower ids and nested bunch and price lists; every field is nullable.
 */
package com.talnetro.android_app.data.network.model.market

import java.math.BigDecimal

/**
 * All parameters but additionalInfo default to null; additionalInfo must be passed explicitly,
 * even as null.
 */
data class TProposition(
    val id: Long? = null,
    val propositionId: Int? = null,
    val plantationId: Int? = null,
    val plantationDateFrom: String? = null,
    val plantationDateTo: String? = null,
    val createdAt: String? = null,
    val specialOffer: Boolean? = null,
    val fixedPrices: Boolean? = null,
    val isOnlineOffer: Boolean? = null,
    val boxes: Double? = null,
    val boxesType: String? = null,
    val boxesTypePointed: Boolean? = null,
    val fb: BigDecimal? = null,
    val stemsCount: Int? = null,
    val averageStemsInPackage: Int? = null,
    val averageBunchesAmount: Int? = null,
    val flowerTypeId: Int? = null,
    val flowerSortId: Int? = null,
    val flowerSizeId: Int? = null,
    val bunches: List<TBunche>? = null,
    val prices: List<TPrice>? = null,
    val withPrices: Boolean? = null,
    val additionalInfo: String?
)
