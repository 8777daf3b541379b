package com.talnetro.android_app.data.network.model.market

/**
 * Both dates stay as plain strings; nothing here parses them.
 */
data class TFutureOrderInfo(
    val previousOrderDate: String,
    val orderDate: String,
    val masterTruckId: Int,
    val outPointId: Int,
    val selfOutCountryIds: List<Int>,
    val documentGroupId: Int,
)
