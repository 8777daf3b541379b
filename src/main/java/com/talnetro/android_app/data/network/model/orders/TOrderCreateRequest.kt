/*
 * Holds the fields for creating an order from a base order's id and status; addRow and removeFB_0
 * may be null.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderCreateRequest(
    val baseOrdId: Long,
    val baseOrdStatusId: String,
    val clientId: Int,
    val truckId: Int,
    val pointId: Int,
    val headDate: String,
    val headComment: String,
    val addRow: Int?,
    val removeFB_0: Int?
)
