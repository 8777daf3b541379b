/*
 * Describes a status by id and name, with an optional short name and position.
 */
package com.talnetro.android_app.data.network.model.market

data class TOfferStatus(
    val id: Int,
    val name: String,
    val shortName: String?,
    val position: Int?
)
