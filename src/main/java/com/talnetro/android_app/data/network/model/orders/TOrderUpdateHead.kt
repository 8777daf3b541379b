/*
 * Groups the non-null order head fields sent by an update request.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderUpdateHead(
    val ordStatusId: Int,
    val headDate: String,
    val clientId: Int,
    val pointId: Int,
    val truckId: Int,
    val comment: String
)
