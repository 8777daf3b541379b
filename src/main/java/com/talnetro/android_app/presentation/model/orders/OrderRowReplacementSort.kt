/*
 * Describes one sort entry with its flower type, sort and color, each of which may be null, plus
 * flags for whether it is active and under embargo.
 */
package com.talnetro.android_app.presentation.model.orders

import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType

data class OrderRowReplacementSort(
    val flowerType: TFlowerType?,
    val sort: TFlowerSort?,
    val flowerColor: TFlowerColor?,
    val isActive: Boolean,
    val isEmbargo: Boolean
)
