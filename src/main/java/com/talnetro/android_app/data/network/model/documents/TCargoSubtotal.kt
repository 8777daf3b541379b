/*
 * A subtotal made of an fb amount and box counts per string key, written to and read from an
 * Android Parcel by hand. writeToParcel writes fb first, then the map size, then each key and
 * count. createFromParcel reads these back in exactly that order, so the two methods must change
 * together.
 */
package com.talnetro.android_app.data.network.model.documents

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TCargoSubtotal(
    val fb: BigDecimal,
    val boxes: Map<String, Int>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(fb)
        out.writeInt(boxes.size)
        for ((k, v) in boxes) {
            out.writeString(k)
            out.writeInt(v)
        }
    }

    companion object CREATOR : Parcelable.Creator<TCargoSubtotal> {
        override fun createFromParcel(parcel: Parcel): TCargoSubtotal {
            val fb = parcel.readSerializable() as BigDecimal
            val size = parcel.readInt()
            // LinkedHashMap keeps keys in the order they were read, so the order of the source map
            // survives the round trip.
            val boxes = LinkedHashMap<String, Int>(size)
            repeat(size) {
                val label = parcel.readString()!!
                val qty = parcel.readInt()
                boxes[label] = qty
            }
            return TCargoSubtotal(fb, boxes)
        }

        override fun newArray(size: Int): Array<TCargoSubtotal?> = arrayOfNulls(size)
    }
}
