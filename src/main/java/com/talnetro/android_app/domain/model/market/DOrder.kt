/*
 * Holds one market order and lets Android carry it between components inside a Parcel.
 * writeToParcel emits the twelve fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two sequences must stay aligned or
 * values land in the wrong fields. Dates and amounts travel by Java serialization, and the point
 * and truck travel as nested parcelables.
 */
package com.talnetro.android_app.domain.model.market

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.orders.TTruck
import java.math.BigDecimal
import java.util.Date

data class DOrder(
    val orderId: Long,
    val orderDate: Date?,
    val sessionId: Int,
    val sessionDate: String,
    val outPoint: TPoint?,
    val truck: TTruck?,
    val orderedFb: BigDecimal?,
    val distributedFb: BigDecimal?,
    val differenceFb: BigDecimal?,
    val state: String?,
    val availability: String,
    val name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as Date?,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(DOrder::class.java.classLoader),
        parcel.readParcelable(DOrder::class.java.classLoader),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        parcel.writeSerializable(orderDate)
        parcel.writeInt(sessionId)
        parcel.writeString(sessionDate)
        parcel.writeParcelable(outPoint, flags)
        parcel.writeParcelable(truck, flags)
        parcel.writeSerializable(orderedFb)
        parcel.writeSerializable(distributedFb)
        parcel.writeSerializable(differenceFb)
        parcel.writeString(state)
        parcel.writeString(availability)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DOrder> = object : Parcelable.Creator<DOrder> {
            override fun createFromParcel(parcel: Parcel): DOrder {
                return DOrder(parcel)
            }

            override fun newArray(size: Int): Array<DOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
