/*
 * Describes one bunch entry: stem count, number of bunches, an optional flower type, sort and
 * size, and an optional price list.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType

data class DBunche(
        val id: Int,
        val stemsCount: Int,
        val bunchesAmount: Int,
        val flowerType: TFlowerType?,
        val flowerSort: TFlowerSort?,
        val flowerSize: TFlowerSize?,
        val prices: List<DPrice>?
)
