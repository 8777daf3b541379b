package com.talnetro.android_app.presentation.model.statistic

import android.os.Parcelable
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import kotlinx.parcelize.Parcelize

/**
 * One row of the purchase statistic: a sort with its flower type and colour.
 */
@Parcelize
data class Statistic(
    @JvmField val flowerType: TFlowerType,
    @JvmField val flowerSort: TFlowerSort,
    @JvmField val flowerColor: TFlowerColor
) : Parcelable
