/*
 * Holds a balance date range as two unparsed strings, from and to.
 */
package com.talnetro.android_app.data.network.model.balance

data class TBalanceDateRange(
    val from: String,
    val to: String,
)
