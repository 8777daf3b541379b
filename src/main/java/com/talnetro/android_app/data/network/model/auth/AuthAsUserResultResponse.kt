/*
 * Reply to an as-user auth call: gadget name, optional result and optional errors.
 */
package com.talnetro.android_app.data.network.model.auth

import com.talnetro.android_app.data.network.model.web.GadgetError

data class AuthAsUserResultResponse (
        val gadget_name: String,
        val result: AuthResultAsUser? = null,
        val errors: List<GadgetError>? = null
)
