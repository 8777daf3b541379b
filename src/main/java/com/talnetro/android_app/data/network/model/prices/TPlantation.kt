/*
 * Holds a plantation id, its minimum and maximum size ids, last buy as a string and a flower sort
 * count.
 */
package com.talnetro.android_app.data.network.model.prices

data class TPlantation(
    val plantationId: Int,
    val minFlowerSizeId: Int,
    val maxFlowerSizeId: Int,
    val lastBuy: String,
    val flowerSortsCount: Int
)
