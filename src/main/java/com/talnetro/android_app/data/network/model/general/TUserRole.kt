package com.talnetro.android_app.data.network.model.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user role as admin/userRoles lists it: its id (as in UserRoles) and its name.
 */
@Parcelize
data class TUserRole(
    val id: Int,
    val name: String
) : Parcelable
