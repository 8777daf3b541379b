/*
 * Login reply: gadget name, nullable result, and errors defaulting to null.
 */
package com.talnetro.android_app.data.network.model.auth

import com.talnetro.android_app.data.network.model.web.GadgetError

data class AuthResultResponse(

val gadget_name: String,
val result: AuthResult?,
val errors: List<GadgetError>? = null

)
