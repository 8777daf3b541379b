/*
 * Holds one manager's id, names, status flags and contact list. All flags and the contact list are
 * nullable, so readers must handle absent values.
 */
package com.talnetro.android_app.data.network.model.general

import com.talnetro.android_app.data.network.model.profile.TContact

data class TGeneralManager(
    val id: Int,
    val name: String,
    val fullName: String,
    val isOnline: Boolean?,
    val doNotDisturb: Boolean?,
    val onVacation: Boolean?,
    val invoicesMonday: Boolean?,
    val invoicesThursday: Boolean?,
    val contacts: List<TContact>?
)
