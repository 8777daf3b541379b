/*
 * Groups profile users, balance data, a numeric code and a URL.
 */
package com.talnetro.android_app.presentation.model.profile

class ProfileBundle (
    val usersBundle: ProfileUsersBundle,
    val code : Int,
    val url : String,
    val balanceBundle: ProfileBalanceBundle,
)
