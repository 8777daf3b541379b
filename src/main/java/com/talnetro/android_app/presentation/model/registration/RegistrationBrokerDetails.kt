/*
 * Carries broker registration input, the country text, the flower text and the picked document
 * URIs, through an Android Parcel.
 */
package com.talnetro.android_app.presentation.model.registration

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RegistrationBrokerDetails(
    val filledCountries: String,
    val filledFlowers: String,
    val pickedDocs : ArrayList<Uri>
) : Parcelable {

    /**
     * The two strings are read in the same order they were written, countries before flowers, and
     * a null in either throws. Then comes a count followed by that many Uris.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<Uri> ().apply {
            val imagesSize = parcel.readInt()
            for(i in 0 until imagesSize){
                add(parcel.readParcelable(RegistrationBrokerDetails::class.java.classLoader)!!)
            }
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(filledCountries)
            writeString(filledFlowers)

            // The count comes before the Uris so the reader knows how many to read. With no docs,
            // only 0 is written.
            writeInt(pickedDocs.size)
            pickedDocs.forEach { writeParcelable(it, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RegistrationBrokerDetails> {
        override fun createFromParcel(parcel: Parcel) = RegistrationBrokerDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RegistrationBrokerDetails?>(size)
    }
}
