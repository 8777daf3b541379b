/*
 * Describes one balance operation by its id, name, optional short name and position.
 */
package com.talnetro.android_app.data.network.model.balance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TBalanceOperation(
    val id: Int,
    val name: String,
    val shortName: String?,
    val position: Int,
) : Parcelable
