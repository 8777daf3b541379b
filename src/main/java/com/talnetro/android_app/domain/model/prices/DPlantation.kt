/*
 * Holds a plantation summary (its country, flower size range, date of last purchase and count of
 * flower sorts) and parcels it by hand. createFromParcel reads the six fields in exactly the order
 * writeToParcel writes them, so changing one side without the other misaligns every later field.
 */
package com.talnetro.android_app.domain.model.prices

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TPlantation
import java.util.Date

data class DPlantation(
    val plantation: TPlantation,
    val country: TCountry,
    val minFlowerSize: TFlowerSize,
    val maxFlowerSize: TFlowerSize,
    val lastBuy: Date,
    val flowerSortsCount: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(plantation, flags)
        parcel.writeParcelable(country, flags)
        parcel.writeParcelable(minFlowerSize, flags)
        parcel.writeParcelable(maxFlowerSize, flags)
        // Date goes in as a Serializable and is cast back in createFromParcel, so this slot must
        // stay between the sizes and the count.
        parcel.writeSerializable(lastBuy)
        parcel.writeInt(flowerSortsCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DPlantation> {
        /**
         * Each Parcelable read is asserted non-null to match the non-nullable constructor
         * parameters, and this class's own loader resolves the stored types.
         */
        override fun createFromParcel(parcel: Parcel): DPlantation {
            val plantation = parcel.readParcelable<TPlantation>(DPlantation::class.java.classLoader)!!
            val country = parcel.readParcelable<TCountry>(DPlantation::class.java.classLoader)!!
            val minFlowerSize = parcel.readParcelable<TFlowerSize>(DPlantation::class.java.classLoader)!!
            val maxFlowerSize = parcel.readParcelable<TFlowerSize>(DPlantation::class.java.classLoader)!!
            val lastBuy = parcel.readSerializable() as Date
            val flowerSortsCount = parcel.readInt()

            return DPlantation(plantation, country, minFlowerSize, maxFlowerSize, lastBuy, flowerSortsCount)
        }

        override fun newArray(size: Int): Array<DPlantation?> {
            return arrayOfNulls(size)
        }
    }
}
