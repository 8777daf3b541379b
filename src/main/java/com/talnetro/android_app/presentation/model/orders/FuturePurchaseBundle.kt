/*
 * Collects flower types and raw future purchases, with two summaries of those purchases: one keyed
 * by flower sort and one keyed by plantation.
 */
package com.talnetro.android_app.presentation.model.orders

import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.domain.model.orders.DFuturePurchase

/**
 * Each map key holds exactly one FuturePurchase, so keys that are equal share a single summary.
 */
data class FuturePurchaseBundle (
        val flowerTypes:List<TFlowerType>,
        val purchasesGroupByFlower: Map<DFlowerSort, FuturePurchase>,
        val purchasesGroupByPlantation: Map<TPlantation, FuturePurchase>,
        val purchases:List<DFuturePurchase>
)
