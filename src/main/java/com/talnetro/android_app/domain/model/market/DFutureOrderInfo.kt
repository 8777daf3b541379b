/*
 * Holds two nullable dates, a masterTruck and outPoint that stay reassignable, and
 * selfOutCountryIds with a documentGroupId for one future order.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.orders.TTruck
import java.util.Date

data class DFutureOrderInfo(
    val previousOrderDate: Date?,
    val orderDate: Date?,
    var masterTruck: TTruck?,
    var outPoint: TPoint?,
    val selfOutCountryIds: List<Int>?,
    val documentGroupId: Int?
)
