/*
 * Makes one affected order row parcelable, nesting its DAffectedOrder inline and encoding the flag
 * and optional amounts in forms a Parcel supports. The write and read sequences mirror each other
 * field by field, so a field added on one side must be added at the same position on the other.
 */
package com.talnetro.android_app.domain.model.preferences

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import java.math.BigDecimal

data class DAffectedOrderRow(
    val id: Int,
    val order: DAffectedOrder,
    val personal: Boolean,
    val flowerSort: TFlowerSort,
    val flowerType: TFlowerType,
    val flowerSize: TFlowerSize,
    val orderedFb: BigDecimal?,
    val distributedFb: BigDecimal?,
    val confirmedFb: BigDecimal?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        order.writeToParcel(out, flags)
        // Booleans are stored as an int, 1 for true and 0 for false; reading treats any non-zero
        // value as true.
        out.writeInt(if (personal) 1 else 0)
        out.writeParcelable(flowerSort, flags)
        out.writeParcelable(flowerType, flags)
        out.writeParcelable(flowerSize, flags)
        // Each optional amount may be null; readSerializable then returns null, which the nullable
        // casts below accept.
        out.writeSerializable(orderedFb)
        out.writeSerializable(distributedFb)
        out.writeSerializable(confirmedFb)
    }

    companion object CREATOR : Parcelable.Creator<DAffectedOrderRow> {
        override fun createFromParcel(parcel: Parcel): DAffectedOrderRow {
            val id = parcel.readInt()
            // The nested order is read with its own creator right after the id, matching the
            // inline write, so the parcel position then sits just before the personal flag.
            val order = DAffectedOrder.CREATOR.createFromParcel(parcel)
            val personal = parcel.readInt() != 0
            val flowerSort: TFlowerSort = parcel.readParcelable(DAffectedOrderRow::class.java.classLoader)!!
            val flowerType: TFlowerType = parcel.readParcelable(DAffectedOrderRow::class.java.classLoader)!!
            val flowerSize: TFlowerSize = parcel.readParcelable(DAffectedOrderRow::class.java.classLoader)!!
            val orderedFb = parcel.readSerializable() as BigDecimal?
            val distributedFb = parcel.readSerializable() as BigDecimal?
            val confirmedFb = parcel.readSerializable() as BigDecimal?
            return DAffectedOrderRow(id, order, personal, flowerSort, flowerType, flowerSize, orderedFb, distributedFb, confirmedFb)
        }

        override fun newArray(size: Int): Array<DAffectedOrderRow?> {
            return arrayOfNulls(size)
        }
    }

}
