/*
 * Pairs a date with a network bundle of boxes that have no reference, and parcels them in a fixed
 * order. writeToParcel writes the date as a Serializable and then lets the bundle write itself,
 * and createFromParcel reads the two back in the same order through the bundle's CREATOR.
 */
package com.talnetro.android_app.domain.model.documents

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.documents.TCargoWithoutRefBoxesBundle
import java.util.Date

data class DCargoWithoutRefBoxesBundleWithDate(
    val date: Date,
    val cargoBoxesBundles: TCargoWithoutRefBoxesBundle
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DCargoWithoutRefBoxesBundleWithDate> {
        override fun createFromParcel(parcel: Parcel): DCargoWithoutRefBoxesBundleWithDate {
            // The cast relies on a non-null Date having been written; date is non-nullable, so
            // writeToParcel always writes one.
            val date = parcel.readSerializable() as Date
            val cargoBoxesBundles = TCargoWithoutRefBoxesBundle.CREATOR.createFromParcel(parcel)
            return DCargoWithoutRefBoxesBundleWithDate(date, cargoBoxesBundles)
        }

        override fun newArray(size: Int): Array<DCargoWithoutRefBoxesBundleWithDate?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        cargoBoxesBundles.writeToParcel(parcel, flags)
    }
}
