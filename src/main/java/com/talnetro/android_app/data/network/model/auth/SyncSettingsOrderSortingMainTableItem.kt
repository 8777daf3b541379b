/*
 * One sort rule as raw strings, parcelable so it can be put in a Bundle or Intent.
 */
package com.talnetro.android_app.data.network.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SyncSettingsOrderSortingMainTableItem(
	val name: String,
	val direct: String,
): Parcelable
