/*
 * An airline record that can be passed through Android Parcels. writeToParcel writes id, name,
 * logo and active in that order, and Creator reads them back in the same order.
 */
package com.talnetro.android_app.data.network.model.logistic

import android.os.Parcel
import android.os.Parcelable

data class TAirline(
    val id: Int,
    val name: String,
    val logo: String,
    val active: Boolean
) : Parcelable {
    class Creator : Parcelable.Creator<TAirline> {
        /**
         * Reads the fields in the exact order writeToParcel writes them. A null string fails the
         * !! check.
         */
        override fun createFromParcel(parcel: Parcel) = TAirline(
            parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<TAirline?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(name)
            writeString(logo)
            // The boolean is stored as 1 or 0, and any nonzero int reads back as true.
            writeInt(if (active) 1 else 0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TAirline> = Creator()
    }
}
