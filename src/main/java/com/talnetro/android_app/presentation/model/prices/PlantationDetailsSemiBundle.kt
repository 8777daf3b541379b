/*
 * Carries plantation details still in network form, with points, users and the sorts catalog;
 * unlike the details bundle, it has no sizes list.
 */
package com.talnetro.android_app.presentation.model.prices

import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.prices.TPlantationDetails
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class PlantationDetailsSemiBundle(
    val details: List<TPlantationDetails>,
    val points: List<TPoint>,
    val users: List<TUser>,
    val catalog: DSortsCatalog,
)
