package com.talnetro.android_app.presentation.model.flowers

import com.talnetro.android_app.data.network.model.catalogs.TFlowerDetails
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo

/**
 * The plantations that grow a flower, each as a like row of the user, and the embargo on the
 * flower itself, if any.
 */
class FlowerDetailsPlantationPreferences(
    val isLoadingMore: Boolean,
    val plantations: MutableList<BaseLike>,
    val flowerTitle: String?,
    val flower: TFlowerDetails,
    var embargo: Embargo?
)
