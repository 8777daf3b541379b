/*
 * Carries customer registration answers through a Parcel: logistic text and its flag, picked
 * document URIs, an order example and two flags.
 */
package com.talnetro.android_app.presentation.model.registration

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RegistrationCustomerDetails(
    val logistic: String,

    val isLogistic: Boolean,

    val pickedDocs : ArrayList<Uri>,

    val orderExample: String,

    val isDemo: Boolean,

    val isPrice: Boolean
) : Parcelable {

    /**
     * Reads in write order: string, flag, Uri count with that many Uris, string, then two flags.
     * Any mismatch shifts the later reads onto the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        ArrayList<Uri> ().apply {
            val imagesSize = parcel.readInt()
            for(i in 0 until imagesSize){
                add(parcel.readParcelable(RegistrationCustomerDetails::class.java.classLoader)!!)
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(logistic)

            writeInt(if (isLogistic) 1 else 0)

            // The count comes before the Uris so the reader knows how many to read. With none,
            // only 0 is written and the read loop adds nothing.
            writeInt(pickedDocs.size)
            pickedDocs.forEach { writeParcelable(it, flags) }

            writeString(orderExample)

            // Booleans go out as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isDemo) 1 else 0)
            writeInt(if (isPrice) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RegistrationCustomerDetails> {
        override fun createFromParcel(parcel: Parcel) = RegistrationCustomerDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RegistrationCustomerDetails?>(size)
    }
}
