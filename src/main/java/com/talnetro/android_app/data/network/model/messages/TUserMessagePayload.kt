/*
 * Wraps a single message id and parcels it by hand as one int.
 */
package com.talnetro.android_app.data.network.model.messages

import android.os.Parcel
import android.os.Parcelable

data class TUserMessagePayload(
    val messageId: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(messageId)
    }

    class Creator : Parcelable.Creator<TUserMessagePayload> {
        /**
         * Reads back the single int that writeToParcel wrote; any field added later must keep both
         * methods in step.
         */
        override fun createFromParcel(parcel: Parcel): TUserMessagePayload =
            TUserMessagePayload(parcel.readInt())

        override fun newArray(size: Int): Array<TUserMessagePayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TUserMessagePayload> = Creator()
    }
}
