/*
 * Holds by-label boxes, optional subtotals, box counts keyed by string and an fb total, and makes
 * them Parcelable by hand. writeToParcel emits four sections in a fixed order: count-prefixed
 * boxes, a 0/1 flag followed by the subtotals if present, count-prefixed key/int pairs, and then
 * fbTotal as a Serializable. CREATOR reads the same sections in the same order, so any added or
 * reordered field must change both methods together.
 */
package com.talnetro.android_app.domain.model.documents

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.documents.TCargoSubtotal
import java.math.BigDecimal

data class DCargoBoxesByLabelBundle(
    val boxes: List<DCargoBoxByLabel>,  // коробки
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
        // Entries are written in the map's iteration order, and mutableMapOf on the read side is a
        // LinkedHashMap, so that order survives the round trip; for example, {"A"=2, "B"=5} writes
        // 2, "A", 2, "B", 5.
        boxesTotal.forEach { (key, value) ->
            out.writeString(key)
            out.writeInt(value)
        }

        // fbTotal
        out.writeSerializable(fbTotal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DCargoBoxesByLabelBundle> =
            object : Parcelable.Creator<DCargoBoxesByLabelBundle> {
                override fun createFromParcel(parcel: Parcel): DCargoBoxesByLabelBundle {
                    // boxes
                    val boxesSize = parcel.readInt()
                    val boxes = ArrayList<DCargoBoxByLabel>(boxesSize)
                    // Each box creator consumes exactly its own fields, which leaves the parcel
                    // positioned at the subtotals flag; a size of 0 yields an empty list.
                    repeat(boxesSize) {
                        boxes.add(DCargoBoxByLabel.CREATOR.createFromParcel(parcel))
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
                        // readString is nullable in the Android API, but writeToParcel writes only
                        // non-null keys, so the assertion holds for parcels produced by this
                        // class.
                        val key = parcel.readString()!!
                        val value = parcel.readInt()
                        boxesTotal[key] = value
                    }

                    // fbTotal
                    val fbTotal = parcel.readSerializable() as BigDecimal

                    return DCargoBoxesByLabelBundle(
                        boxes,
                        subtotals,
                        boxesTotal,
                        fbTotal
                    )
                }

                override fun newArray(size: Int): Array<DCargoBoxesByLabelBundle?> =
                    arrayOfNulls(size)
            }
    }
}
