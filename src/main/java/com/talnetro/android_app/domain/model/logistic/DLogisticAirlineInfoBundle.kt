/*
 * Holds TSchedule and TTariffDetails lists; both default to null, so either may be absent
 * independently.
 */
package com.talnetro.android_app.domain.model.logistic

import com.talnetro.android_app.data.network.model.logistic.TSchedule
import com.talnetro.android_app.data.network.model.logistic.TTariffDetails

data class DLogisticAirlineInfoBundle(
    val schedules: List<TSchedule>? = null,
    val tariffDetails: List<TTariffDetails>? = null,
)
