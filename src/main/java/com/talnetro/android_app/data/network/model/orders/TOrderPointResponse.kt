/*
 * Carries a list of points and a nullable integer lastPoint.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderPointResponse(
    val lastPoint: Int?,
    val points: List<TOrderPointWeb>
)
