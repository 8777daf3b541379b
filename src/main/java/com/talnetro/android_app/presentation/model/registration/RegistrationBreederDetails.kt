/*
 * Carries breeder registration input, the flower text and the picked document URIs, through an
 * Android Parcel.
 */
package com.talnetro.android_app.presentation.model.registration

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RegistrationBreederDetails(
    val filledFlowers: String,
    val pickedDocs : ArrayList<Uri>
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them: the string, then a count, then that many
     * Uris. A null string or Uri throws because of the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<Uri> ().apply {
            val imagesSize = parcel.readInt()
            for(i in 0 until imagesSize){
                add(parcel.readParcelable(RegistrationBreederDetails::class.java.classLoader)!!)
            }
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(filledFlowers)

            // Writing the size first tells the reader how many Uris follow. For example, two docs
            // write 2 and then two Uri entries.
            writeInt(pickedDocs.size)
            pickedDocs.forEach { writeParcelable(it, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RegistrationBreederDetails> {
        override fun createFromParcel(parcel: Parcel) = RegistrationBreederDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RegistrationBreederDetails?>(size)
    }
}
