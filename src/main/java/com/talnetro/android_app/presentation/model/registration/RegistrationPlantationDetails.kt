/*
 * Carries the plantation step of registration (flowers, hectare and market text plus two lists of
 * picked Uri) through Android parcels. writeToParcel writes the three strings in order, then each
 * list as a count followed by its items. CREATOR reads them back in exactly that order, so any
 * change to one side must be mirrored on the other.
 */
package com.talnetro.android_app.presentation.model.registration

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RegistrationPlantationDetails(
    val filledFlowers: String,
    val filledHectare: String?,
    val filledMarket: String?,
    val pickedDocs: ArrayList<Uri>,
    val pickedBoxes: ArrayList<Uri>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filledFlowers)
        parcel.writeString(filledHectare)
        parcel.writeString(filledMarket)
        // The count goes first so readList knows how many parcelables follow; an empty list writes
        // just 0.
        parcel.writeInt(pickedDocs.size)
        pickedDocs.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(pickedBoxes.size)
        pickedBoxes.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationPlantationDetails> =
            object : Parcelable.Creator<RegistrationPlantationDetails> {
                override fun createFromParcel(parcel: Parcel): RegistrationPlantationDetails {
                    // filledFlowers is read with !!, so a null in the first string slot throws
                    // here.
                    return RegistrationPlantationDetails(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        readList<Uri>(parcel),
                        readList<Uri>(parcel)
                    )
                }

                override fun newArray(size: Int): Array<RegistrationPlantationDetails?> =
                    arrayOfNulls(size)
            }

        // Reads a size-prefixed list of parcelables written by writeToParcel.
        @Suppress("UNCHECKED_CAST")
        private fun <T : Parcelable> readList(parcel: Parcel): ArrayList<T> {
            val size = parcel.readInt()
            return ArrayList<T>(size).apply {
                repeat(size) {
                    // Each item is read with this class's loader and cast unchecked to T; readList
                    // is only called with Uri, matching what writeToParcel stored.
                    add(parcel.readParcelable<Parcelable>(RegistrationPlantationDetails::class.java.classLoader) as T)
                }
            }
        }
    }

}
