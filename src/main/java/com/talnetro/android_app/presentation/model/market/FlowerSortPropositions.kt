/*
 * Holds one flower-sort entry: type, sort, colour and embargo objects that may each be absent, a
 * sort id that is always present, and an optional fb amount kept as BigDecimal.
 */
package com.talnetro.android_app.presentation.model.market

import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import java.math.BigDecimal

data class FlowerSortPropositions(
    val flowerType: TFlowerType?,
    val flowerSort: TFlowerSort?,
    val flowerSortId: Int,
    val flowerColor: TFlowerColor?,
    val fb: BigDecimal?,
    val embargo: TEmbargo?
)
