/*
 * Holds a from/to pair of longs and makes it Parcelable by hand, writing and reading the two
 * values in the same order.
 */
package com.talnetro.android_app.domain.model.balance

import android.os.Parcel
import android.os.Parcelable

data class DBalanceDateRange(
    val from: Long,
    val to: Long,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * from is written before to, and createFromParcel reads the two longs back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(from)
        writeLong(to)
    }

    companion object CREATOR : Parcelable.Creator<DBalanceDateRange> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DBalanceDateRange(readLong(), readLong())
        }

        override fun newArray(size: Int): Array<DBalanceDateRange?> = arrayOfNulls(size)
    }
}
