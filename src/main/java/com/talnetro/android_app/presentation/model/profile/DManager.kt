/*
 * Holds a manager's identity together with one chosen contact entry.
 */
package com.talnetro.android_app.presentation.model.profile

import com.talnetro.android_app.data.network.model.profile.TContact

class DManager (
    private val id: Int,
    val name : String,
    val contact : TContact
)
