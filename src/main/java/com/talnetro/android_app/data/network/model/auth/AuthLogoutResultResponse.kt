/*
 * Logout reply with a gadget name, a nullable result flag and optional errors.
 */
package com.talnetro.android_app.data.network.model.auth

import com.talnetro.android_app.data.network.model.web.GadgetError

data class AuthLogoutResultResponse (
        val gadget_name: String,
        val result: Boolean?,
        val errors: List<GadgetError>? = null
)
