/*
 * Login result with group and user ids and a CSRF token.
 */
package com.talnetro.android_app.data.network.model.auth

data class AuthResult (
        val group_id: Int,
        val user_id: Int,
        val csrfToken: String
)
