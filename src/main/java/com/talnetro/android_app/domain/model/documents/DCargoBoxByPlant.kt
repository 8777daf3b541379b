/*
 * Carries one cargo row keyed by plantation and writes it to a Parcel by hand. The row holds a new
 * flag, an fb amount, box counts per key, an optional date range and a delivery date. The reader
 * must follow the writer's field order exactly: plantation first, then the flag as 1 or 0, then
 * fb. The map is sent as its size followed by key/value pairs, and the three dates come last.
 */
package com.talnetro.android_app.domain.model.documents

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.orders.TPlantation
import java.math.BigDecimal
import java.util.Date

data class DCargoBoxByPlant(
    val plantation: TPlantation,
    val isNew: Boolean,
    val fb: BigDecimal,
    val boxes: Map<String, Int>,
    val from: Date?,
    val to: Date?,
    val deliveryDate: Date
) : Parcelable {
    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<DCargoBoxByPlant> = object : Parcelable.Creator<DCargoBoxByPlant> {
            // The plantation is read back with a non-null assert, so a parcel carrying a null
            // plantation throws here.
            override fun createFromParcel(parcel: Parcel): DCargoBoxByPlant {
                return DCargoBoxByPlant(
                    parcel.readParcelable<TPlantation>(DCargoBoxByPlant::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt().let { size ->
                        LinkedHashMap<String, Int>(size).also {
                            // Reads exactly the number of pairs announced by the preceding size
                            // into a LinkedHashMap, so the original entry order is kept.
                            repeat(size) { _ ->
                                it[parcel.readString()!!] = parcel.readInt()
                            }
                        }
                    },
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<DCargoBoxByPlant?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(plantation, flags)
        out.writeInt(if (isNew) 1 else 0)
        out.writeSerializable(fb)
        out.writeInt(boxes.size)
        boxes.entries.forEach {
            out.writeString(it.key)
            out.writeInt(it.value)
        }
        // from and to may be null, and writeSerializable stores that as null. deliveryDate is cast
        // as non-null when read.
        out.writeSerializable(from)
        out.writeSerializable(to)
        out.writeSerializable(deliveryDate)
    }
}
