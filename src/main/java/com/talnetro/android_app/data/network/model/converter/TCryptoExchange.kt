/*
 * Holds one exchange-rate result: eight nullable BigDecimal amounts plus the exchange name, link
 * and send time as strings; any field may be null.
 */
package com.talnetro.android_app.data.network.model.converter

import java.math.BigDecimal

data class TCryptoExchange(
    val BTC: BigDecimal?,
    val BTC_USD: BigDecimal?,
    val USD: BigDecimal?,
    val K1: BigDecimal?,
    val K2: BigDecimal?,
    val K1_USD: BigDecimal?,
    val K2_USD: BigDecimal?,
    val USD_get: BigDecimal?,
    val exchange_name: String?,
    val exchange_link: String?,
    val time_send: String?
)
