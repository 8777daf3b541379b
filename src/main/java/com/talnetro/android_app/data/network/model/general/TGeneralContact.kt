/*
 * Parcelable contact linking role, user and contact type ids to one value string.
 */
package com.talnetro.android_app.data.network.model.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TGeneralContact(
        val roleId: Int,
        val userId: Int,
        val contactTypeId: Int,
        val value: String
) : Parcelable
