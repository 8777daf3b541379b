/*
 * Groups domain plantation summaries with their flower type records and the sorts catalog, so all
 * three travel as one immutable value.
 */
package com.talnetro.android_app.presentation.model.prices

import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.model.prices.DPlantation

data class PlantationBundle(
    val summaries: List<DPlantation>,
    val flowerTypes: List<TFlowerType>,
    val catalog: DSortsCatalog,
)
