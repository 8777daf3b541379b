package com.talnetro.android_app.data.network.model.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An order type that box distribution rows name by orderTypeId.
 */
@Parcelize
data class TOrderType(
    @JvmField val id: Int,
    @JvmField val name: String
) : Parcelable
