/*
 * Carries a date plus optional by-label and by-plant cargo bundles, and flattens them into a
 * Parcel by hand. writeToParcel writes the date as a Serializable, then for each bundle an int
 * flag (0 absent, 1 present) followed by that bundle's own fields. CREATOR reads these back in the
 * same order, so a change to either side must be mirrored in the other.
 */
package com.talnetro.android_app.domain.model.documents

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DCargoBoxesBundleWithDate(
    val date: Date,
    val cargoBoxesByLabelBundle: DCargoBoxesByLabelBundle? = null,
    val cargoBoxesByPlantBundle: DCargoBoxesByPlantBundle? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(date)
        // A null bundle writes only the 0 flag, so the reader never calls the nested creator for
        // it.
        if (cargoBoxesByLabelBundle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cargoBoxesByLabelBundle.writeToParcel(out, flags)
        }
        if (cargoBoxesByPlantBundle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cargoBoxesByPlantBundle.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DCargoBoxesBundleWithDate> =
            object : Parcelable.Creator<DCargoBoxesBundleWithDate> {
                // Reads the date, then the label flag and bundle, then the plant flag and bundle;
                // any non-zero flag counts as present.
                override fun createFromParcel(parcel: Parcel): DCargoBoxesBundleWithDate =
                    DCargoBoxesBundleWithDate(
                        parcel.readSerializable() as Date,
                        if (parcel.readInt() == 0) null else DCargoBoxesByLabelBundle.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else DCargoBoxesByPlantBundle.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(size: Int): Array<DCargoBoxesBundleWithDate?> = arrayOfNulls(size)
            }
    }
}
