package com.talnetro.android_app.data.network.model.auth

import com.talnetro.android_app.data.network.model.web.GadgetError

/**
 * result and errors both default to null, so either, both or neither may be set.
 */
data class UserDataWEB(
	val gadget_name: String,
	val result: UserDataResult? = null,
	val errors: List<GadgetError>? = null
)
