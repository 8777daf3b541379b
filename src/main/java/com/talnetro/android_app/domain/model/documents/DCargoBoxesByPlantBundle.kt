/*
 * Mirrors the by-label bundle for by-plant boxes: a box list, optional subtotals, string-keyed box
 * counts and an fb total, all parcelled by hand. writeToParcel writes the count-prefixed boxes, a
 * 0/1 subtotal flag with the subtotals if present, the count-prefixed map entries, and then
 * fbTotal as a Serializable. CREATOR must read these in exactly that order, because Parcel reads
 * are positional and a mismatch shifts every later value.
 */
package com.talnetro.android_app.domain.model.documents

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.documents.TCargoSubtotal
import java.math.BigDecimal

data class DCargoBoxesByPlantBundle(
    val boxes: List<DCargoBoxByPlant>,  // коробки
    val subtotals: TCargoSubtotal?,     // подытоги
    val boxesTotal: Map<String, Int>,
    val fbTotal: BigDecimal
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // boxes
        out.writeInt(boxes.size)
        boxes.forEach { it.writeToParcel(out, flags) }

        // subtotals
        if (subtotals == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subtotals.writeToParcel(out, flags)
        }

        // boxesTotal
        out.writeInt(boxesTotal.size)
        // Each entry is written as a key string followed by its int. mutableMapOf keeps insertion
        // order on read, so {"X"=1, "Y"=3} comes back with its entries in the same order.
        boxesTotal.forEach { (key, value) ->
            out.writeString(key)
            out.writeInt(value)
        }

        // fbTotal
        out.writeSerializable(fbTotal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DCargoBoxesByPlantBundle> =
            object : Parcelable.Creator<DCargoBoxesByPlantBundle> {
                override fun createFromParcel(parcel: Parcel): DCargoBoxesByPlantBundle {
                    // boxes
                    val boxesSize = parcel.readInt()
                    val boxes = ArrayList<DCargoBoxByPlant>(boxesSize)
                    // Each DCargoBoxByPlant creator reads only its own fields, so the next int
                    // read is the subtotals flag; a count of 0 adds nothing.
                    repeat(boxesSize) {
                        boxes.add(DCargoBoxByPlant.CREATOR.createFromParcel(parcel))
                    }

                    // subtotals
                    val subtotalsExists = parcel.readInt() != 0
                    val subtotals = if (subtotalsExists)
                        TCargoSubtotal.CREATOR.createFromParcel(parcel)
                    else
                        null

                    // boxesTotal
                    val mapSize = parcel.readInt()
                    val boxesTotal = mutableMapOf<String, Int>()
                    repeat(mapSize) {
                        // readString returns a nullable String, and keys written here are never
                        // null, so the non-null assertion matches what writeToParcel produced.
                        val key = parcel.readString()!!
                        val value = parcel.readInt()
                        boxesTotal[key] = value
                    }

                    // fbTotal
                    val fbTotal = parcel.readSerializable() as BigDecimal

                    return DCargoBoxesByPlantBundle(
                        boxes,
                        subtotals,
                        boxesTotal,
                        fbTotal
                    )
                }

                override fun newArray(size: Int): Array<DCargoBoxesByPlantBundle?> =
                    arrayOfNulls(size)
            }
    }
}
