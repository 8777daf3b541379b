/*
 * Offers copy-style helpers that build a new ProfileBundle with one part swapped and every other
 * part passed through unchanged. It also turns a general manager's matching contact into a
 * DManager.
 */
package com.talnetro.android_app.presentation.model.profile

import com.talnetro.android_app.data.network.model.general.TGeneralManager
import com.talnetro.android_app.data.network.model.profile.TUser

fun ProfileBundle.withBalanceBundle(balanceBundle: ProfileBalanceBundle): ProfileBundle {
    return ProfileBundle(this.usersBundle, this.code, this.url, balanceBundle)
}

fun ProfileBundle.withUser(user: TUser): ProfileBundle {
    return ProfileBundle(this.usersBundle.replaceUser(user), this.code, this.url, this.balanceBundle)
}

/**
 * Keeps the users and makes user the selected one, dropping the one selected before.
 */
fun ProfileUsersBundle.replaceUser(user: TUser): ProfileUsersBundle {
    return ProfileUsersBundle(this.users, user)
}

fun ProfileBundle.withUrl(url: String): ProfileBundle {
    return ProfileBundle(this.usersBundle, this.code, url, this.balanceBundle)
}

/**
 * Picks the first contact whose typeId matches and returns null when contacts is null or nothing
 * matches. For example, typeIds 1, 3, 3 searched with typeId 3 give the first 3.
 */
fun TGeneralManager.findManagerByContactType(typeId: Int): DManager? {
    return this.contacts
        ?.find { it.typeId == typeId }
        ?.let {
            DManager(
                this.id,
                this.name,
                it
            )
        }
}
