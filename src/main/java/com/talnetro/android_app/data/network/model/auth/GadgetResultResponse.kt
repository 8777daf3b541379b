/*
 * Holds a named gadget's reply, with an optional list of errors.
 */
package com.talnetro.android_app.data.network.model.auth

import com.talnetro.android_app.data.network.model.web.GadgetError

data class GadgetResultResponse(
	val gadget_name: String,
	val errors: List<GadgetError>? = null
)
