package com.talnetro.android_app.utils

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.R
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.data.network.model.general.TLanguages

/**
 * Session checks on [CurrentUser] shared by the login, main and tab screens.
 */
fun isUserAuthorized(currentUser: CurrentUser): Boolean = currentUser.hasToken() && currentUser.userRole == UserRoles.ROLE_ADMIN

fun CurrentUser.isLoggedIn(): Boolean = hasToken()

fun CurrentUser.isGuestSession(): Boolean = currentRole == UserRoles.ROLE_GUEST

// Registration and login links are offered while no user is logged in.
fun CurrentUser?.hasExtendedAccess(): Boolean = this == null || !isLoggedIn()

fun CurrentUser.hasPermission(permission: Int): Boolean = permissionsForRole.contains(permission)

// The orders and market tabs go with the orders permission.
fun CurrentUser?.isFullAccess(): Boolean = this != null && hasPermission(11)

fun CurrentUser?.hasBalanceAccess(): Boolean = this != null && currentRole == UserRoles.ROLE_CUSTOMER

// Only an admin can switch between the production and test servers, so only an admin sees which one is in use.
fun CurrentUser?.isVersionLabelVisible(): Boolean = this != null && userRole == UserRoles.ROLE_ADMIN

// The language id of the current locale, which picks the news language and the main screen icon.
fun CurrentUser?.getRoleCode(): Int = TLanguages.getLangIdForCurLocale(this?.currentLocale)

val CurrentUser.isMasterUser: Boolean
    get() = isCurrentMaster

fun isMaster(currentUser: CurrentUser): Boolean = currentUser.isMasterUser

fun getUserIcon(currentUser: CurrentUser): Int =
    if (currentUser.currentRole == UserRoles.ROLE_PLANTATION) R.drawable.ic_main_producer_avatar else R.drawable.ic_menu_profile
