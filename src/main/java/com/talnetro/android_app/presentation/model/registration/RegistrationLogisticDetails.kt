/*
 * Parcels the logistic-company answers of a registration, which are five service checkboxes and
 * three free-text fields. writeToParcel writes the booleans as ints and then the strings, and
 * CREATOR reads them back in that same order, so the two methods must change together.
 */
package com.talnetro.android_app.presentation.model.registration

import android.os.Parcel
import android.os.Parcelable

data class RegistrationLogisticDetails(
    val isAir: Boolean,
    val isCargo: Boolean,
    val isCustoms: Boolean,
    val isHandling: Boolean,
    val isOther: Boolean,
    val destination: String,
    val airports: String,
    val other: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints, with 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isAir) 1 else 0)
        parcel.writeInt(if (isCargo) 1 else 0)
        parcel.writeInt(if (isCustoms) 1 else 0)
        parcel.writeInt(if (isHandling) 1 else 0)
        parcel.writeInt(if (isOther) 1 else 0)

        // The fields are non-null Strings, so a non-null value is always written here. The
        // reader's !! depends on that.
        parcel.writeString(destination)
        parcel.writeString(airports)
        parcel.writeString(other)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationLogisticDetails> =
            object : Parcelable.Creator<RegistrationLogisticDetails> {

                override fun createFromParcel(parcel: Parcel): RegistrationLogisticDetails {
                    // The named arguments still evaluate in source order, which matches the write
                    // order: five ints and then destination, airports and other. Reordering these
                    // lines would shift every value that follows.
                    return RegistrationLogisticDetails(
                        isAir = parcel.readInt() != 0,
                        isCargo = parcel.readInt() != 0,
                        isCustoms = parcel.readInt() != 0,
                        isHandling = parcel.readInt() != 0,
                        isOther = parcel.readInt() != 0,
                        destination = parcel.readString()!!,
                        airports = parcel.readString()!!,
                        other = parcel.readString()!!,
                    )
                }

                // Allocates an array of nulls for the framework's typed-array reads.
                override fun newArray(size: Int): Array<RegistrationLogisticDetails?> = arrayOfNulls(size)
            }
    }
}
