/*
 * User data result: login time, group id and optional sync settings.
 */
package com.talnetro.android_app.data.network.model.auth

data class UserDataResult(
	val time_login: String,
	val groupID: Int,
    val syncSettings: SyncSettings? = null
)
