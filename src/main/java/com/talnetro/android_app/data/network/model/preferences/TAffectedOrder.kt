/*
 * Links a head id and orders id, their date strings, and a customer id.
 */
package com.talnetro.android_app.data.network.model.preferences

data class TAffectedOrder(
    val headId: Int,
    val ordersId: Int,
    val ordersDate: String,
    val headDate: String,
    val customerId: Int
) {
}
