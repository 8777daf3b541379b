package com.talnetro.android_app.data.network.model.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A report an employee can receive, as the employee parameters list it.
 */
@Parcelize
data class TReport(
    @JvmField val id: Int,
    @JvmField val name: String
) : Parcelable
