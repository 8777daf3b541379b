/*
 * Groups a TPoint list, TAvailablePoints, a DSortsCatalog and a TAirline list; none is nullable or
 * defaulted, so all must be supplied together.
 */
package com.talnetro.android_app.domain.model.logistic

import com.talnetro.android_app.data.network.model.logistic.TAirline
import com.talnetro.android_app.data.network.model.logistic.TAvailablePoints
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class DLogisticResourceBundle(
    val points: List<TPoint>,
    val availablePoints: TAvailablePoints,
    val catalog: DSortsCatalog,
    val airlines: List<TAirline>
)
