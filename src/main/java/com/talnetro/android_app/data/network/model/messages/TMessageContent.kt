/*
 * Carries a message's title and body, parcelled by hand as two strings.
 */
package com.talnetro.android_app.data.network.model.messages

import android.os.Parcel
import android.os.Parcelable

data class TMessageContent(
    val tittle: String,
    val body: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tittle)
        out.writeString(body)
    }

    class Creator : Parcelable.Creator<TMessageContent> {
        /**
         * Reads title then body, matching the write order; a null string throws.
         */
        override fun createFromParcel(parcel: Parcel): TMessageContent =
            TMessageContent(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<TMessageContent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMessageContent> = Creator()
    }
}
