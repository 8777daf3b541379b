/*
 * Order row tied to its head by orderHeadId, with flower sort, type and size ids and three
 * nullable BigDecimal amounts.
 */
package com.talnetro.android_app.data.network.model.preferences

import java.math.BigDecimal

data class TAffectedOrderRow (
    val id: Int,
    val orderHeadId: Int,
    val personal: Boolean,
    val flowerSortId: Int,
    val flowerTypeId: Int,
    val flowerSizeId: Int,
    val orderedFb: BigDecimal?,
    val distributedFb: BigDecimal?,
    val confirmedFb: BigDecimal?
)
