/*
 * Carries the same box fields as DLogisticBoxInfoBundle, but stem averages are TAverageStemsAmount
 * entries and there is an extra availableSizes list of TFlowerSize; every field defaults to null.
 */
package com.talnetro.android_app.domain.model.logistic

import com.talnetro.android_app.data.network.model.logistic.TAverageStemsAmount
import com.talnetro.android_app.data.network.model.logistic.TBoxTypeWeight
import com.talnetro.android_app.data.network.model.logistic.TMinimumBoxesAmount
import com.talnetro.android_app.data.network.model.orders.TFlowerSize

data class DLogisticBoxTransformBundle(
    val boxTypeWeight: TBoxTypeWeight? = null,
    val minimumBoxesAmount: TMinimumBoxesAmount? = null,
    val averageStemsAmounts: List<TAverageStemsAmount>? = null,
    val availableSizes: List<TFlowerSize>? = null,
)
