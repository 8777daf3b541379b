/*
 * A list of boxes without ref plus an fbTotal, written to and read from a Parcel by hand.
 * writeToParcel writes the box count, then delegates each box to its own writeToParcel, then
 * writes fbTotal last. createFromParcel reads in the same order and relies on each box's CREATOR
 * to read exactly what that box wrote, so fbTotal is found only if every box stays in step.
 */
package com.talnetro.android_app.data.network.model.documents

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TCargoWithoutRefBoxesBundle(
    val boxes: List<TCargoBoxWithoutRef>,
    val fbTotal: BigDecimal
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(boxes.size)
        for (b in boxes) {
            b.writeToParcel(out, flags)
        }
        out.writeSerializable(fbTotal)
    }

    companion object CREATOR : Parcelable.Creator<TCargoWithoutRefBoxesBundle> {
        override fun createFromParcel(parcel: Parcel): TCargoWithoutRefBoxesBundle {
            val size = parcel.readInt()
            val boxes = ArrayList<TCargoBoxWithoutRef>(size)
            repeat(size) {
                boxes.add(TCargoBoxWithoutRef.CREATOR.createFromParcel(parcel))
            }
            val fbTotal = parcel.readSerializable() as BigDecimal
            return TCargoWithoutRefBoxesBundle(boxes, fbTotal)
        }

        override fun newArray(size: Int): Array<TCargoWithoutRefBoxesBundle?> = arrayOfNulls(size)
    }
}
