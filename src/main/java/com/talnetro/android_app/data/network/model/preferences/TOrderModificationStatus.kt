/*
 * Carries per-order-head flags that block increment, decrement or any modification, and implements
 * Parcelable by hand, so writeToParcel and Creator must keep the same field order.
 */
package com.talnetro.android_app.data.network.model.preferences

import android.os.Parcel
import android.os.Parcelable

data class TOrderModificationStatus(
        val orderHeadId: Int,
        val blockIncrement: Boolean,
        val blockDecrement: Boolean,
        val blockModify: Boolean
): Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the id, then the three booleans as ints 1 or 0, in constructor order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(orderHeadId)
        out.writeInt(if (blockIncrement) 1 else 0)
        out.writeInt(if (blockDecrement) 1 else 0)
        out.writeInt(if (blockModify) 1 else 0)
    }

    class Creator : Parcelable.Creator<TOrderModificationStatus> {
        override fun createFromParcel(parcel: Parcel): TOrderModificationStatus {
            // Reads four ints in write order, and any nonzero value becomes true, so a written 1
            // maps back to true.
            return TOrderModificationStatus(parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TOrderModificationStatus?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TOrderModificationStatus> = Creator()
    }
}
