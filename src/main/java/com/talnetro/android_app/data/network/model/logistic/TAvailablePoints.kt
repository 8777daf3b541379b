/*
 * Holds two lists of point ids, one named from and one named to.
 */
package com.talnetro.android_app.data.network.model.logistic

data class TAvailablePoints(
    val pointIdsFrom: List<Int>,
    val pointIdsTo: List<Int>
)
