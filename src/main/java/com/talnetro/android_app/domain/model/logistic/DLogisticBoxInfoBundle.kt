/*
 * Box data that may arrive in parts: every field defaults to null, and stem averages use
 * DAverageStemsAmount.
 */
package com.talnetro.android_app.domain.model.logistic

import com.talnetro.android_app.data.network.model.logistic.TBoxTypeWeight
import com.talnetro.android_app.data.network.model.logistic.TMinimumBoxesAmount

data class DLogisticBoxInfoBundle(
    val boxTypeWeight: TBoxTypeWeight? = null,
    val minimumBoxesAmount: TMinimumBoxesAmount? = null,
    val averageStemsAmounts: List<DAverageStemsAmount>? = null,
)
