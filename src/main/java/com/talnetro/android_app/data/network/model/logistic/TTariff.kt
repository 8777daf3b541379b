/*
 * Ties an id and an airline id to a list of arrival days and a list of prices.
 */
package com.talnetro.android_app.data.network.model.logistic

data class TTariff(
    val id: Int,
    val airlineId: Int,
    val arriveDays: List<Int>,
    val prices: List<Double>
)
