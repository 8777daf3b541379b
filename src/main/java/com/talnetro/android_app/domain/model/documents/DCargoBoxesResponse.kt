/*
 * Parcels a response made of two optional lists of dated bundles. For each list, writeToParcel
 * writes a presence flag and, when the flag is 1, the size and then each item through the item's
 * own writeToParcel. createFromParcel reads the fields back in exactly that order, so the two
 * sides must change together. This layout keeps null and empty apart: null is written as a single
 * 0, and an empty list as 1 followed by 0.
 */
package com.talnetro.android_app.domain.model.documents

import android.os.Parcel
import android.os.Parcelable

data class DCargoBoxesResponse(
    val cargoBoxesBundles: List<DCargoBoxesBundleWithDate>?,
    val cargoWithoutRefBoxesBundles: List<DCargoWithoutRefBoxesBundleWithDate>?
) : Parcelable {
    /**
     * Android finds the creator through this companion object, which is named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<DCargoBoxesResponse> {
        override fun createFromParcel(parcel: Parcel): DCargoBoxesResponse {
            // The first int is the presence flag for cargoBoxesBundles; only when it is nonzero
            // does a size int follow.
            val cargoBoxesBundles = if (parcel.readInt() == 0) {
                null
            } else {
                val tempCargoBoxesBundlesSize = parcel.readInt()
                val tempCargoBoxesBundles =
                    ArrayList<DCargoBoxesBundleWithDate>(tempCargoBoxesBundlesSize)
                for (i in 0 until tempCargoBoxesBundlesSize) {
                    // Items are read with the item type's own creator, one after another, in the
                    // order they were written.
                    tempCargoBoxesBundles.add(DCargoBoxesBundleWithDate.CREATOR.createFromParcel(parcel))
                }
                tempCargoBoxesBundles
            }
            // The second flag is only in the right position after every cargoBoxesBundles item has
            // been read.
            val cargoWithoutRefBoxesBundles = if (parcel.readInt() == 0) {
                null
            } else {
                val tempCargoWithoutRefBoxesBundlesSize = parcel.readInt()
                val tempCargoWithoutRefBoxesBundles =
                    ArrayList<DCargoWithoutRefBoxesBundleWithDate>(
                        tempCargoWithoutRefBoxesBundlesSize
                    )
                for (i in 0 until tempCargoWithoutRefBoxesBundlesSize) {
                    tempCargoWithoutRefBoxesBundles.add(
                        DCargoWithoutRefBoxesBundleWithDate.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                tempCargoWithoutRefBoxesBundles
            }
            return DCargoBoxesResponse(
                cargoBoxesBundles = cargoBoxesBundles,
                cargoWithoutRefBoxesBundles = cargoWithoutRefBoxesBundles
            )
        }

        override fun newArray(size: Int): Array<DCargoBoxesResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // apply returns the non-null list, so the elvis branch writes 0 only when the list is
        // null. An empty list writes 1 and then 0.
        cargoBoxesBundles?.apply {
            parcel.writeInt(1)
            val tempCargoBoxesBundles = this
            parcel.writeInt(tempCargoBoxesBundles.size)
            for (cargoBoxesBundlesItem in tempCargoBoxesBundles) {
                cargoBoxesBundlesItem.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // Written after the first list so that it matches the read order in createFromParcel.
        cargoWithoutRefBoxesBundles?.apply {
            parcel.writeInt(1)
            val tempCargoWithoutRefBoxesBundles = this
            parcel.writeInt(tempCargoWithoutRefBoxesBundles.size)
            for (cargoWithoutRefBoxesBundlesItem in tempCargoWithoutRefBoxesBundles) {
                cargoWithoutRefBoxesBundlesItem.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }
}
