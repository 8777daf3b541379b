/*
 * Future order details whose defaults are blank date strings, -1 ids and no self-out countries.
 */
package com.talnetro.android_app.data.network.model.market

data class TFutureOrderInfo(
    val previousOrderDate: String = "",
    val orderDate: String = "",
    val masterTruckId: Int = -1,
    val outPointId: Int = -1,
    val selfOutCountryIds: List<Int> = emptyList(),
    val documentGroupId: Int = -1,
)
