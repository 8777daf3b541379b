/*
 * Holds the market screen's filter choices: user, flower type, point, criteria doc, price bounds
 * and order. Every field may be null. @Parcelize generates the Parcel code, so every field type
 * must be one Parcelize can write.
 */
package com.talnetro.android_app.presentation.model.market

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.domain.model.market.DOrder
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketFilter(
    val user: TUser?,
    val flowerType: TFlowerType?,
    val point: TPoint?,
    val currentFilter: DFiltersDoc?,
    val minPrice: Double?,
    val maxPrice: Double?,
    val order: DOrder?
) : Parcelable
