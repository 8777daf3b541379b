/*
 * Turns a raw future-order info into a domain bundle. It resolves the info's master-truck and
 * out-point ids against the truck and point lists fixed at construction. Empty date strings become
 * null dates instead of being parsed.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.TFutureOrderInfo
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.orders.TTruck
import com.talnetro.android_app.data.network.parseDate
import com.talnetro.android_app.domain.model.market.DFutureOrderInfo
import com.talnetro.android_app.domain.model.market.DFutureOrderInfoBundle
import java.util.Date

internal class FutureOrderInfoBundleMapper(
    private val trucksAndPoints: Pair<List<TTruck>, List<TPoint>>
) {
    fun toFutureOrderInfoBundle(futureOrderInfo: TFutureOrderInfo): DFutureOrderInfoBundle {
        // Only trucks whose flag is exactly true count, and non-master trucks are left out of the
        // bundle entirely.
        val masterTrucks = trucksAndPoints.first
            .filter { truck: TTruck -> truck.isMaster == true }

        // associateBy keeps the last truck when two share an id; the same holds for points below.
        val trucks = masterTrucks
            .associateBy { it.id }

        val points = trucksAndPoints.second
            .associateBy { it.id }

        // An id absent from the map, including the id of a non-master truck, yields a null master
        // truck.
        val masterTruck = trucks[futureOrderInfo.masterTruckId]

        val outPoint = points[futureOrderInfo.outPointId]

        val orderDate: Date? =
            if (futureOrderInfo.orderDate.isNotEmpty())
                parseDate(futureOrderInfo.orderDate)
            else null

        val previousOrderDate: Date? =
            if (futureOrderInfo.previousOrderDate.isNotEmpty())
                parseDate(futureOrderInfo.previousOrderDate)
            else null

        // The bundle carries every master truck and every point, not only the two that were
        // resolved.
        return DFutureOrderInfoBundle(
            DFutureOrderInfo(
                previousOrderDate,
                orderDate,
                masterTruck,
                outPoint,
                futureOrderInfo.selfOutCountryIds,
                futureOrderInfo.documentGroupId
            ),
            masterTrucks,
            trucksAndPoints.second
        )
    }
}
