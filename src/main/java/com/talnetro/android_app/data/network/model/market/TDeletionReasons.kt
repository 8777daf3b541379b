/*
 * Holds one reason by id and name; shortName and position may be null.
 */
package com.talnetro.android_app.data.network.model.market

data class TDeletionReasons(
    val id: Int,
    val name: String,
    val shortName: String?,
    val position: Int?
)
