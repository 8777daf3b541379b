/*
 * Parcels the packaging-company registration section, which is one free-text comment written and
 * read as a single string.
 */
package com.talnetro.android_app.presentation.model.registration

import android.os.Parcel
import android.os.Parcelable

data class RegistrationPackagesDetails(
    val comment: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The comment is a non-null String, so a non-null value is always written, which the
        // reader's !! relies on.
        parcel.writeString(comment)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationPackagesDetails> =
            object : Parcelable.Creator<RegistrationPackagesDetails> {

                // Reads the one string written by writeToParcel. The reader and writer must stay
                // in step if fields are added.
                override fun createFromParcel(parcel: Parcel): RegistrationPackagesDetails {
                    return RegistrationPackagesDetails(
                        comment = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<RegistrationPackagesDetails?> = arrayOfNulls(size)
            }
    }
}
