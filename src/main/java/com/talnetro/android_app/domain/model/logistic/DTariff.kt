/*
 * Holds a tariff's id, optional airline, arrival days and prices, and writes them to a Parcel and
 * reads them back by hand. writeToParcel and createFromParcel must use the same field order: id,
 * airline flag then airline, day count then days, price count then prices.
 */
package com.talnetro.android_app.domain.model.logistic

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.logistic.TAirline

data class DTariff(
    val id: Int,
    val airline: TAirline?,
    val arriveDays: List<Int>,
    val prices: List<Double>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)

        // A 0/1 flag comes before the airline so the reader knows whether airline data follows; a
        // null airline writes only the 0.
        if (airline == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            airline.writeToParcel(out, flags)
        }

        // Each list starts with its size so the reader knows how many values to read; e.g. prices
        // [1.5, 2.0] writes 2, 1.5, 2.0.
        out.writeInt(arriveDays.size)
        arriveDays.forEach { out.writeInt(it) }

        out.writeInt(prices.size)
        prices.forEach { out.writeDouble(it) }
    }

    companion object CREATOR : Parcelable.Creator<DTariff> {
        override fun createFromParcel(parcel: Parcel): DTariff {
            val id = parcel.readInt()

            val airline = if (parcel.readInt() == 0) null else TAirline.CREATOR.createFromParcel(parcel)

            val arriveDaysSize = parcel.readInt()
            val arriveDays = buildList {
                repeat(arriveDaysSize) { add(parcel.readInt()) }
            }

            val pricesSize = parcel.readInt()
            val prices = buildList {
                repeat(pricesSize) { add(parcel.readDouble()) }
            }

            return DTariff(id, airline, arriveDays, prices)
        }

        override fun newArray(size: Int): Array<DTariff?> = arrayOfNulls(size)
    }
}
