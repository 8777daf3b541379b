/*
 * Bundles the bank details, the manager list, the profile users bundle and an admin flag so they
 * can be passed together as one value.
 */
package com.talnetro.android_app.domain.model.profile

import com.talnetro.android_app.domain.model.documents.DBankDetails
import com.talnetro.android_app.presentation.model.profile.DManager
import com.talnetro.android_app.presentation.model.profile.ProfileUsersBundle

data class DBankDetailsBundle(
    val bankDetails: List<DBankDetails>,
    val managers: List<DManager>,
    val usersBundle: ProfileUsersBundle,
    val isAdmin: Boolean,
)
