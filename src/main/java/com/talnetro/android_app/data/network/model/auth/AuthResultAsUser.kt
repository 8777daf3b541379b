/*
 * Group and user ids carried in the as-user auth reply.
 */
package com.talnetro.android_app.data.network.model.auth

data class AuthResultAsUser (
        val group_id: Int,
        val user_id: Int
)
