/*
 * Pairs a gadget name, which Gson reads from the gadget_name key, with a nullable list of order
 * details.
 */
package com.talnetro.android_app.data.network.model.orders

import com.google.gson.annotations.SerializedName

data class TOrderDetailsResponseWeb(
    @SerializedName("gadget_name") val gadgetName: String,
    val result: List<TOrderDetails>?
)
