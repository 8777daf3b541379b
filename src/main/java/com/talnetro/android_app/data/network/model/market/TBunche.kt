/*
 * Describes a bunch by stem and bunch counts and flower type, sort and size ids.
 */
package com.talnetro.android_app.data.network.model.market

data class TBunche(
    val id: Int,
    val stemsCount: Int,
    val bunchesAmount: Int,
    val flowerTypeId: Int,
    val flowerSortId: Int,
    val flowerSizeId: Int,
    val prices: List<TPrice>?
)
