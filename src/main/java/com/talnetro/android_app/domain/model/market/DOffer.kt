/*
 * Describes one market offer as an immutable domain value. Only id, arrived, fb, boxAmount and
 * isHistory are non-null. The related network models, prices, status, deletion reason and dates
 * may each be missing.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.market.TDeletionReasons
import com.talnetro.android_app.data.network.model.market.TOfferStatus
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.orders.TTruck
import com.talnetro.android_app.data.network.model.profile.TUser
import java.math.BigDecimal
import java.util.Date

/**
 * fb uses BigDecimal, so equality from the data class compares scale as well as value. For
 * example, 1.0 and 1.00 are unequal.
 */
data class DOffer(
    val id: Long,
    val customer: TUser?,
    val arrived: Date,
    val point: TPoint?,
    val truck: TTruck?,
    val plantation: TPlantation?,
    val country: TCountry?,
    val flowerType: TFlowerType?,
    val flowerSort: TFlowerSort?,
    val flowerSize: TFlowerSize?,
    val fb: BigDecimal,
    val boxType: String?,
    val boxAmount: Int,
    val prices: List<DPrice>?,
    val updateAt: Date?,
    val deletionReason: TDeletionReasons?,
    val status: TOfferStatus?,
    val plantationDate: Date?,
    val isHistory: Boolean
)
