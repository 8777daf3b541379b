/*
 * Holds domain plantation details with lists of flower sizes, points and users; as a data class,
 * its equality and copy cover all four lists.
 */
package com.talnetro.android_app.presentation.model.prices

import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.prices.DPlantationDetails

data class PlantationDetailsBundle(
    val details: List<DPlantationDetails>,
    val sizes: List<TFlowerSize>,
    val points: List<TPoint>,
    val users: List<TUser>,
)
