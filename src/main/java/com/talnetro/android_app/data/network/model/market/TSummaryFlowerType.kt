/*
 * Holds counts for one flower type, each given for propositions and for plantations as a base,
 * special and total figure, and packs them into a Parcel as seven ints.
 */
package com.talnetro.android_app.data.network.model.market

import android.os.Parcel
import android.os.Parcelable

data class TSummaryFlowerType(
    val flowerTypeId: Int,
    val propositionsCount: Int,
    val propositionsSpecialCount: Int,
    val propositionsTotalCount: Int,
    val plantationsCount: Int,
    val plantationsSpecialCount: Int,
    val plantationsTotalCount: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order fixes the Parcel layout: the id, then the three proposition counts, then
        // the three plantation counts.
        out.writeInt(flowerTypeId)
        out.writeInt(propositionsCount)
        out.writeInt(propositionsSpecialCount)
        out.writeInt(propositionsTotalCount)
        out.writeInt(plantationsCount)
        out.writeInt(plantationsSpecialCount)
        out.writeInt(plantationsTotalCount)

    }

    companion object CREATOR : Parcelable.Creator<TSummaryFlowerType> {
        override fun createFromParcel(parcel: Parcel): TSummaryFlowerType =
            TSummaryFlowerType(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<TSummaryFlowerType?> {
            return arrayOfNulls(size)
        }
    }
}
