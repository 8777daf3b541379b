/*
 * Holds flower search filters, from name and id lists to purchase state and dates; every field is
 * nullable.
 */
package com.talnetro.android_app.data.network.model.catalogs

data class TFlowerSearchModel(
    val nameOrAbr: String?,
    val flowerTypeIds: List<Int>?,
    val flowerColorIds: List<Int>?,
    val breederIds: List<Int>?,

    val minFulfillmentPercent: Int?,
    val isAvailableOnPlants: Boolean?,
    val isPurchased: Boolean?,
    val lastPurchaseDate: List<String>?
)
