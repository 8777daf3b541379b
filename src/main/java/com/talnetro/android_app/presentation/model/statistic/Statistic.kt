package com.talnetro.android_app.presentation.model.statistic

import android.os.Parcelable
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import kotlinx.parcelize.Parcelize

/**
 * One sort of the catalog with its flower type and colour, as StatisticMapper builds it; the sort
 * carries the purchase percent and fulfillment shown in the statistic list and details.
 */
@Parcelize
data class Statistic(
    @JvmField val flowerType: TFlowerType?,
    @JvmField val flowerSort: TFlowerSort?,
    @JvmField val flowerColor: TFlowerColor?,
) : Parcelable
