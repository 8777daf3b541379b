/*
 * Wraps a nullable TCryptoExchange result with a nullable gadget name.
 */
package com.talnetro.android_app.data.network.model.converter

data class TCryptoExchangeBundle(
    val gadget_name: String?,
    val result: TCryptoExchange?
)
