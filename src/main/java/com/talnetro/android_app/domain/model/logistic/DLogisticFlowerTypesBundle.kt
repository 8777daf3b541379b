/*
 * Holds a required sFlowerType and a flowerTypes list that may be null.
 */
package com.talnetro.android_app.domain.model.logistic

import com.talnetro.android_app.data.network.model.orders.TFlowerType

data class DLogisticFlowerTypesBundle(
    val sFlowerType: TFlowerType,
    val flowerTypes: List<TFlowerType>?
)
