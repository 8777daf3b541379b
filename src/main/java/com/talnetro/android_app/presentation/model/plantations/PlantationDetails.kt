package com.talnetro.android_app.presentation.model.plantations

import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType

/**
 * A plantation's card with its sorts grouped by flower type; selectedType starts at defaultType
 * and, with selectedColor, follows the user's choice on the screen.
 */
class PlantationDetails(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val description: String?,
    val hasFlowers: Boolean,
    val fsorts: List<TFlowerSort>?,
    val sortsByType: Map<TFlowerType, List<TFlowerSort>>?,
    val colorsByType: Map<TFlowerType, List<TFlowerColor>>?,
    val defaultType: TFlowerType?
) {
    var selectedType: TFlowerType? = defaultType
    var selectedColor: TFlowerColor? = null
}
