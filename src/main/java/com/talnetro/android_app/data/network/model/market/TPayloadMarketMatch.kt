/*
 * Carries a market match record across Android Parcel boundaries by writing and reading each field
 * by hand. writeToParcel and Creator.createFromParcel must process the fields in the same order
 * and format. The CREATOR field is where the platform finds the Creator that rebuilds instances.
 */
package com.talnetro.android_app.data.network.model.market

import android.os.Parcel
import android.os.Parcelable

data class TPayloadMarketMatch(
    val id: String,
    val ruleId: Int,
    val propositionRowsCount: Int?,
    val plantationIds: List<Int>?,
    val propositionRowIds: List<Long>,
    val timestamp: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(ruleId)
        // Each nullable field is preceded by a presence int: 0 for null, 1 for present. The value
        // itself is written only after a 1, matching how the reader checks the flag first.
        if (propositionRowsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(propositionRowsCount)
        }
        if (plantationIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Lists are written as their size and then each element, so plantationIds [4, 9]
            // becomes 1, 2, 4, 9 with the presence flag.
            out.writeInt(plantationIds.size)
            for (number in plantationIds) {
                out.writeInt(number)
            }
        }
        out.writeInt(propositionRowIds.size)
        for (number in propositionRowIds) {
            out.writeLong(number)
        }
        out.writeString(timestamp)
    }

    class Creator : Parcelable.Creator<TPayloadMarketMatch> {
        /**
         * Reads values in exactly the order writeToParcel wrote them. Reordering either side would
         * misalign every later field.
         */
        override fun createFromParcel(parcel: Parcel): TPayloadMarketMatch {
            return TPayloadMarketMatch(
                parcel.readString()!!,
                parcel.readInt(),
                if ((parcel.readInt() == 0)) null else (parcel.readInt()),
                if ((parcel.readInt() == 0)) null else {
                    val sz = parcel.readInt()
                    val list = ArrayList<Int>(sz)
                    for (i in 0..<sz) list.add(parcel.readInt())
                    list
                },
                run {
                    val sz = parcel.readInt()
                    val list = ArrayList<Long>(sz)
                    for (i in 0..<sz) list.add(parcel.readLong())
                    list
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TPayloadMarketMatch?> {
            return arrayOfNulls<TPayloadMarketMatch?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TPayloadMarketMatch> = Creator()
    }
}
