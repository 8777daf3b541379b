/*
 * Holds one planned purchase: plantation, country, flower sort, size, price and how many customers
 * bought it. writeToParcel and createFromParcel handle the fields in the same fixed order. The
 * flower is embedded inline without a class header, while the other model parts are written with
 * writeParcelable.
 */
package com.talnetro.android_app.domain.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TPlantation

import java.math.BigDecimal

data class DFuturePurchase(
        val plantation: TPlantation,
        val country: TCountry,
        val flower: DFlowerSort,
        val flowerSize: TFlowerSize,
        val price: BigDecimal,
        val customersBought: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(plantation, flags)
        out.writeParcelable(country, flags)
        // No class name is written here, so the reader must call DFlowerSort.CREATOR directly at
        // the same position.
        flower.writeToParcel(out, flags)
        out.writeParcelable(flowerSize, flags)
        // The price travels as a serialized BigDecimal, which keeps both its unscaled value and
        // its scale, so 12.50 stays 12.50.
        out.writeSerializable(price)
        out.writeInt(customersBought)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        final val CREATOR = object : Parcelable.Creator<DFuturePurchase> {
            override fun createFromParcel(parcel: Parcel): DFuturePurchase {
                val plantation = parcel.readParcelable<TPlantation>(DFuturePurchase::class.java.classLoader)
                val country = parcel.readParcelable<TCountry>(DFuturePurchase::class.java.classLoader)
                val flower = DFlowerSort.CREATOR.createFromParcel(parcel)
                val flowerSize = parcel.readParcelable<TFlowerSize>(DFuturePurchase::class.java.classLoader)
                val price = parcel.readSerializable() as BigDecimal
                // This count is passed back in as customersBought.
                val customerCount = parcel.readInt()

                return DFuturePurchase(plantation, country, flower, flowerSize, price, customerCount)
            }

            override fun newArray(size: Int): Array<DFuturePurchase?> = arrayOfNulls(size)
        }
    }
}
