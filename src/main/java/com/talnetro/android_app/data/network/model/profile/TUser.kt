package com.talnetro.android_app.data.network.model.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user (customer, plantation, employee) as the API lists it. The fields are plain Java fields,
 * since the Java callers read user.id and user.name. login is filled only in the admin users list
 * (admin/users); purchaser marks the user a market filter buys for. With every parameter defaulted,
 * Gson builds it through the no-argument constructor, so a reply without login keeps "" (hashCode
 * and equals read it) and one without isActive keeps true.
 */
@Parcelize
data class TUser @JvmOverloads constructor(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val isActive: Boolean = true,
    @JvmField val purchaser: Boolean = false,
    @JvmField val login: String = ""
) : Parcelable
