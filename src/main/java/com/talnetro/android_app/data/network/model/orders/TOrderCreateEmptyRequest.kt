/*
 * Holds the fields for creating an order with no rows; all five are required and non-null.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderCreateEmptyRequest(
    val clientId: Int,
    val truckId: Int,
    val pointId: Int,
    val headDate: String,
    val headComment: String
)
