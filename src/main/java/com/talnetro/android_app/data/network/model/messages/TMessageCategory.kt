/*
 * Holds a message category with three language titles and parcels it by hand as an int id followed
 * by three strings.
 */
package com.talnetro.android_app.data.network.model.messages

import android.os.Parcel
import android.os.Parcelable

data class TMessageCategory(
    val id: Int,
    val tittleRus: String,
    val tittleEng: String,
    val tittleEsp: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(tittleRus)
        out.writeString(tittleEng)
        out.writeString(tittleEsp)
    }

    class Creator : Parcelable.Creator<TMessageCategory> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; a null string from the
         * parcel throws at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): TMessageCategory =
            TMessageCategory(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<TMessageCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMessageCategory> = Creator()
    }
}
