/*
 * Groups contacts, managers and a plantation flag; toContactsBundle fills it with lists that are
 * already sorted.
 */
package com.talnetro.android_app.presentation.model.general

import com.talnetro.android_app.domain.model.profile.DContact

data class ContactsBundle(
    val contacts: List<DContact>,
    val managers: List<GeneralManager>,
    val isPlantationBundle: Boolean
)
