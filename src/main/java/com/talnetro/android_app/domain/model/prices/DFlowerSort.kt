/*
 * Holds a flower sort with its size range, countries and purchase percent, and makes it Parcelable
 * by hand. writeToParcel and CREATOR.createFromParcel must stay in step: each field is written and
 * read back in the same fixed order, and the country list is preceded by its count.
 */
package com.talnetro.android_app.domain.model.prices

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import java.math.BigDecimal

data class DFlowerSort (
    val flower: com.talnetro.android_app.domain.model.orders.DFlowerSort,
    val minFlowerSize: TFlowerSize,
    val maxFlowerSize: TFlowerSize,
    val countries: List<TCountry>,
    val purchasePercent: BigDecimal
): Parcelable {
    /**
     * The nested flower writes its fields inline, without a class header, so createFromParcel must
     * read it first through that type's own CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        flower.writeToParcel(parcel, flags)
        parcel.writeParcelable(minFlowerSize, flags)
        parcel.writeParcelable(maxFlowerSize, flags)
        // The count tells createFromParcel how many country entries follow; an empty list writes
        // only 0.
        parcel.writeInt(countries.size)
        for (country in countries) {
            parcel.writeParcelable(country, flags)
        }
        parcel.writeSerializable(purchasePercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DFlowerSort> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DFlowerSort {
            val flower = com.talnetro.android_app.domain.model.orders.DFlowerSort.CREATOR.createFromParcel(parcel)
            val minFlowerSize = parcel.readParcelable<TFlowerSize>(DFlowerSort::class.java.classLoader)!!
            val maxFlowerSize = parcel.readParcelable<TFlowerSize>(DFlowerSort::class.java.classLoader)!!
            val size = parcel.readInt()
            // Country entries are taken as read, without a null check
            val countries = ArrayList<TCountry?>(size)
            for (i in 0 until size) {
                countries.add(parcel.readParcelable<TCountry>(DFlowerSort::class.java.classLoader))
            }
            // BigDecimal is Serializable, so it is stored whole and cast back; it is read last
            // because it was written last.
            val purchasePercent = parcel.readSerializable() as BigDecimal
            return DFlowerSort(flower, minFlowerSize, maxFlowerSize, countries as List<TCountry>, purchasePercent)
        }

        override fun newArray(size: Int): Array<DFlowerSort?> {
            return arrayOfNulls(size)
        }
    }
}
