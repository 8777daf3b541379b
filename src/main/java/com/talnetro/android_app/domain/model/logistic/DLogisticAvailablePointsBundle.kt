/*
 * Lists of DPoint for both ends, with sPointFrom and sPointTo that may be null.
 */
package com.talnetro.android_app.domain.model.logistic

import com.talnetro.android_app.domain.model.orders.DPoint

data class DLogisticAvailablePointsBundle(
    val pointsFrom: List<DPoint>,
    val pointsTo: List<DPoint>,
    val sPointFrom: DPoint?,
    val sPointTo: DPoint?,
)
