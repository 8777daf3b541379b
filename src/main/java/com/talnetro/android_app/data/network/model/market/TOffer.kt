/*
 * Holds one offer's ids, counts, dates kept as strings and an optional price map keyed by integer.
 */
package com.talnetro.android_app.data.network.model.market

import java.math.BigDecimal

/**
 * The fb and price values use BigDecimal, so generated equals counts scale: 1.0 and 1.00 differ.
 */
data class TOffer(
    val id: Long,
    val customerId: Int,
    val arrived: String,
    val pointId: Int,
    val truckId: Int,
    val plantationId: Int,
    val flowerSortId: Int,
    val flowerSizeId: Int,
    val fb: BigDecimal,
    val boxType: String?,
    val boxAmount: Int,
    val price: Map<Int, BigDecimal>?,
    val updateAt: String,
    val deletionReasonId: Int,
    val plantationDate: String?,
    val statusId: Int
)
