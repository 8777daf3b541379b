/*
 * Packs the arguments for one order row into a Parcel so they can cross Android component
 * boundaries. The secondary constructor and writeToParcel must handle the fields in exactly the
 * same order, because a Parcel is read back positionally. Dates, status and amounts travel as
 * Serializable values, while the row and customer travel as nested Parcelables.
 */
package com.talnetro.android_app.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.orders.TOrderStatus
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import java.math.BigDecimal
import java.util.Date

data class OrderRowArguments(
    val headId: Long,
    val headDate: Date,
    val truck: String,
    val point: String,
    val row: DOrderDetails.Row,
    val customer: TUser,
    val status: TOrderStatus,
    val orderState: String,
    val maxAllowedFB: BigDecimal?,
    val orderFB: BigDecimal?,
    val name: String?
): Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; the !! reads and non-null casts throw if
     * a required field comes back null, while maxAllowedFB, orderFB and name pass null through.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as Date,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(OrderRowArguments::class.java.classLoader)!!,
        parcel.readParcelable(OrderRowArguments::class.java.classLoader)!!,
        parcel.readSerializable() as TOrderStatus,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString()
    )

    /**
     * Any field added, removed or reordered here must change identically in the Parcel
     * constructor, or later fields are read as the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(headId)
        parcel.writeSerializable(headDate)
        parcel.writeString(truck)
        parcel.writeString(point)
        parcel.writeParcelable(row, flags)
        parcel.writeParcelable(customer, flags)
        parcel.writeSerializable(status)
        parcel.writeString(orderState)
        parcel.writeSerializable(maxAllowedFB)
        parcel.writeSerializable(orderFB)
        parcel.writeString(name)
    }

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android's Parcelable contract looks up a static field by that name to
     * rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<OrderRowArguments> {
        override fun createFromParcel(parcel: Parcel): OrderRowArguments {
            return OrderRowArguments(parcel)
        }

        override fun newArray(size: Int): Array<OrderRowArguments?> {
            return arrayOfNulls(size)
        }
    }
}
