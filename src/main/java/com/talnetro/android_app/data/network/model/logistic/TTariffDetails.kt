/*
 * Holds a tariff breakdown as BigDecimal fields: weight, total and per-kg values, and separate
 * fuel, insurance-inclusive, agent, document and handling fees.
 */
package com.talnetro.android_app.data.network.model.logistic

import java.math.BigDecimal

data class TTariffDetails(

    val weight: BigDecimal,
    val valueTotal: BigDecimal,
    val valuePerKg: BigDecimal,
    val fuelFee: BigDecimal,
    val additionalFeesIncludeInsurance: BigDecimal,
    val additionalTransportAgentFees: BigDecimal,
    val documentsPrice: BigDecimal,
    val handlingPrice: BigDecimal
)
