/*
 * Manager entry for display; toContactsBundle defaults its missing flags and gives it a SKYPE
 * contact.
 */
package com.talnetro.android_app.presentation.model.general

import com.talnetro.android_app.domain.model.profile.DContact

data class GeneralManager(
    val id: Int,
    val fullName: String,
    val isOnline: Boolean,
    val doNotDisturb: Boolean,
    val onVacation: Boolean,
    val contact: DContact
)
