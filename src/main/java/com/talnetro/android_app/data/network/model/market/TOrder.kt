/*
 * Holds an order's ids, session, dates and availability as plain strings, plus an optional name.
 */
package com.talnetro.android_app.data.network.model.market

data class TOrder(
    val orderId: Long,
    val orderDate: String,
    val sessionId: Int,
    val sessionDate: String,
    val outPointId: Int,
    val truckId: Int,
    val availability: String,
    val name: String?
)
