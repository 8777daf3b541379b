/*
 * Wraps a single master truck id in its own type.
 */
package com.talnetro.android_app.data.network.model.market

data class TMasterTrack(
    val masterTruckId: Int,
)
