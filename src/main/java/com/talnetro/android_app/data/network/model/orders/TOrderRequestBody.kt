/*
 * Order query body in which from is required, while to, allowedStates, orderCount and reverseOrder
 * may be null.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderRequestBody (
    val from: String,
    val to: String?,
    val allowedStates : List<String>?,
    val orderCount : Int?,
    val reverseOrder: Boolean?,
)
