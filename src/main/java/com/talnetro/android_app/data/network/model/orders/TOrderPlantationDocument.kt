/*
 * Describes one document row that ties together an order session, an order, a customer and a cargo
 * by integer ids; its dates and buy range stay strings.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderPlantationDocument(
    val orderSessionId: Int,
    val orderSessionDate: String,
    val orderId: Int,
    val orderDate: String,
    val customerId: Int,
    val cargoId: Int,
    val buyFrom: String,
    val buyTo: String,
    val documentGroupId: Int,
    val docHasDAE: Boolean
)
