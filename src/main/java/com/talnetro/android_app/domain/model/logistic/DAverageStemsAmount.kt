/*
 * Pairs a stem count with a TFlowerSize that may be null.
 */
package com.talnetro.android_app.domain.model.logistic

import com.talnetro.android_app.data.network.model.orders.TFlowerSize

data class DAverageStemsAmount(
    val size: TFlowerSize?,
    val stems: Int
)
