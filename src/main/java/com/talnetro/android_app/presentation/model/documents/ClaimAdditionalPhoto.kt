/*
 * Parcelable pair of a photo Uri and a flag, so it can be put into a Bundle or an Intent.
 */
package com.talnetro.android_app.presentation.model.documents

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimAdditionalPhoto(
    val uri: Uri,
    val isAdditionalPhoto: Boolean
) : Parcelable
