/*
 * Immutable value holder: the data class generates equals, hashCode, toString and copy from all
 * nine constructor properties.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderCreateResult(
    val id: Long,
    val ordStatusId: Int,
    val headDate: String,
    val clientId: Int,
    val pointId: Int,
    val truckId: Int,
    val orderedFb: Double,
    val countRows: Int,
    val headComment: String
)
