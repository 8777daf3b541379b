/*
 * Wraps one Long order id in a data class with generated equality.
 */
package com.talnetro.android_app.data.network.model.market

data class TOrderId(
    val orderId: Long
)
