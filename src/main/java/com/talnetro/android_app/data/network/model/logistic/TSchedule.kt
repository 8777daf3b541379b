/*
 * Holds departure and arrival days as ints, with a nullable time string for each.
 */
package com.talnetro.android_app.data.network.model.logistic

data class TSchedule(
    val departureDay: Int,
    val departureTime: String?,
    val arriveDay: Int,
    val arriveTime: String?
)
