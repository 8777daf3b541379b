/*
 * Carries recom parameters: baseOrdId, baseOrdHeadComment and recomTruckId may be null, while
 * client, point, date and day are required.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderRecomParams(
    val baseOrdId : Long?,
    val baseOrdHeadComment : String?,
    val recomClientId: Int,
    val recomTruckId: Int?,
    val recomPointId : Int,
    val recomHeadDate: String,
    val recomHeadDay: Int,
)
