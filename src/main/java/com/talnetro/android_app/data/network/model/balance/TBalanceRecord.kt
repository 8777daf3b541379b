/*
 * Holds one balance entry: a required USD delta, with optional conversion, USD balance, invoice
 * and claim ids.
 */
package com.talnetro.android_app.data.network.model.balance

import java.math.BigDecimal

/**
 * Only id, customerId, confirmed, operationId and usdDelta are non-null.
 */
data class TBalanceRecord(
    val id: Int,
    val customerId: Int,
    val slaveCustomerId: Int?,
    val confirmed: Boolean,
    val operationId: Int,
    val invoiceId: Long?,
    val processedClaimId: Long?,
    val fb: BigDecimal?,
    val comment: String?,
    val sender: String?,
    val date: String?,
    val usdDelta: BigDecimal,
    val toUsdConversion: TMoneyConversion?,
    val usdBalance: BigDecimal?,
)
