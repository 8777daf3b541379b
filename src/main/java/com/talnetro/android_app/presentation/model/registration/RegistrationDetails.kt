/*
 * Defines a Parcelable holder for the detail sections a registration can carry, one nullable slot
 * per registration kind. Each factory in the companion fills exactly one slot and leaves the other
 * six null, so a value built through them holds one section. writeToParcel and
 * CREATOR.createFromParcel must walk the seven slots in the same fixed order, because each section
 * is read back only by its position after a presence flag.
 */
package com.talnetro.android_app.presentation.model.registration

import android.os.Parcel
import android.os.Parcelable

/**
 * Seven optional sections. The of* factories set one of them, while the primary constructor also
 * allows any mix of them, including all null.
 */
data class RegistrationDetails(
    val customerDetails: RegistrationCustomerDetails?,
    val brokerDetails: RegistrationBrokerDetails?,
    val breederDetails: RegistrationBreederDetails?,
    val plantationDetails: RegistrationPlantationDetails?,
    val packagesDetails: RegistrationPackagesDetails?,
    val controlDetails: RegistrationControlDetails?,
    val logisticDetails: RegistrationLogisticDetails?,
) : Parcelable {
    // Each nullable part is preceded by a flag: 0 when absent, 1 when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here (customer, broker, breeder, plantation, packages, control, logistic) must
        // match the read order in createFromParcel, or later flags would be read from the middle
        // of a section's data.
        if (customerDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested section writes its fields inline, with no type marker or length of its
            // own, so the reader has to know which class to rebuild from the slot position alone.
            customerDetails.writeToParcel(parcel, flags)
        }

        if (brokerDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brokerDetails.writeToParcel(parcel, flags)
        }

        if (breederDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            breederDetails.writeToParcel(parcel, flags)
        }

        if (plantationDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plantationDetails.writeToParcel(parcel, flags)
        }

        if (packagesDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packagesDetails.writeToParcel(parcel, flags)
        }

        if (controlDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            controlDetails.writeToParcel(parcel, flags)
        }

        if (logisticDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logisticDetails.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because nothing written here carries file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * A value built with ofCustomerDetails parcels as flag 1 and the customer fields, then six
         * 0 flags.
         */
        fun ofCustomerDetails(details: RegistrationCustomerDetails) =
            RegistrationDetails(
                customerDetails = details,
                brokerDetails = null,
                breederDetails = null,
                plantationDetails = null,
                packagesDetails = null,
                controlDetails = null,
                logisticDetails = null,
            )

        fun ofBrokerDetails(details: RegistrationBrokerDetails) =
            RegistrationDetails(
                customerDetails = null,
                brokerDetails = details,
                breederDetails = null,
                plantationDetails = null,
                packagesDetails = null,
                controlDetails = null,
                logisticDetails = null,
            )

        fun ofBreederDetails(details: RegistrationBreederDetails) =
            RegistrationDetails(
                customerDetails = null,
                brokerDetails = null,
                breederDetails = details,
                plantationDetails = null,
                packagesDetails = null,
                controlDetails = null,
                logisticDetails = null,
            )

        fun ofPlantationDetails(details: RegistrationPlantationDetails) =
            RegistrationDetails(
                customerDetails = null,
                brokerDetails = null,
                breederDetails = null,
                plantationDetails = details,
                packagesDetails = null,
                controlDetails = null,
                logisticDetails = null,
            )

        /**
         * For example, ofPackagesDetails(RegistrationPackagesDetails("x")) is written as the ints
         * 0, 0, 0, 0, then 1, then the string "x", then 0, 0, and createFromParcel reads it back
         * with only packagesDetails set.
         */
        fun ofPackagesDetails(details: RegistrationPackagesDetails) =
            RegistrationDetails(
                customerDetails = null,
                brokerDetails = null,
                breederDetails = null,
                plantationDetails = null,
                packagesDetails = details,
                controlDetails = null,
                logisticDetails = null,
            )

        fun ofControlDetails(details: RegistrationControlDetails) =
            RegistrationDetails(
                customerDetails = null,
                brokerDetails = null,
                breederDetails = null,
                plantationDetails = null,
                packagesDetails = null,
                controlDetails = details,
                logisticDetails = null,
            )

        fun ofLogisticDetails(details: RegistrationLogisticDetails) =
            RegistrationDetails(
                customerDetails = null,
                brokerDetails = null,
                breederDetails = null,
                plantationDetails = null,
                packagesDetails = null,
                controlDetails = null,
                logisticDetails = details,
            )

        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationDetails> = object : Parcelable.Creator<RegistrationDetails> {
            override fun createFromParcel(parcel: Parcel): RegistrationDetails {
                // Kotlin evaluates the arguments left to right, so each readInt flag is consumed
                // before its section's own fields are read. That keeps the stream aligned with
                // writeToParcel, and any nonzero flag counts as present.
                return RegistrationDetails(
                    if (parcel.readInt() == 0) null else RegistrationCustomerDetails.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RegistrationBrokerDetails.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RegistrationBreederDetails.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RegistrationPlantationDetails.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RegistrationPackagesDetails.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RegistrationControlDetails.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RegistrationLogisticDetails.CREATOR.createFromParcel(parcel),
                )
            }

            // Used by the framework when unparcelling arrays, and every slot starts out null.
            override fun newArray(size: Int): Array<RegistrationDetails?> = arrayOfNulls(size)
        }
    }
}
