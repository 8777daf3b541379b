/*
 * Holds network flower sort summaries with bare flower type IDs instead of type objects, plus the
 * sorts catalog.
 */
package com.talnetro.android_app.presentation.model.prices

import com.talnetro.android_app.data.network.model.prices.TFlowerSort
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class FlowerSortSemiBundle(
    val summaries: List<TFlowerSort>,
    val flowerTypesIds: List<Int>,
    val catalog: DSortsCatalog,
)
