/*
 * Order response that Gson fills from JSON, reading the gadget_name key into gadgetName, with a
 * nullable TOrderWeb result list and optional GadgetError entries.
 */
package com.talnetro.android_app.data.network.model.orders

import com.talnetro.android_app.data.network.model.web.GadgetError
import com.google.gson.annotations.SerializedName

data class TOrderResponseWeb(
    @SerializedName("gadget_name")
    val gadgetName: String,
    val result: List<TOrderWeb>?,
    val errors: List<GadgetError>? = null
)
