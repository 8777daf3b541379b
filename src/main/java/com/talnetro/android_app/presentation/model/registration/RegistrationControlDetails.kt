/*
 * Carries the farm control choice, the cargo control choice and a comment through an Android
 * Parcel.
 */
package com.talnetro.android_app.presentation.model.registration

import android.os.Parcel
import android.os.Parcelable

data class RegistrationControlDetails(
    val isFarmControl: Boolean,
    val isCargoControl: Boolean,
    val comment: String
) : Parcelable {

    /**
     * Booleans are read back from ints, so any nonzero value counts as true. The comment must not
     * be null, or !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Each boolean is written as 1 or 0, which matches the nonzero check on read.
            writeInt(if (isFarmControl) 1 else 0)
            writeInt(if (isCargoControl) 1 else 0)

            writeString(comment)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RegistrationControlDetails> {
        override fun createFromParcel(parcel: Parcel) = RegistrationControlDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RegistrationControlDetails?>(size)
    }
}
