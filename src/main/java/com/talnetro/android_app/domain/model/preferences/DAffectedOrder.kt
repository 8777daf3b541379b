/*
 * Makes an affected order parcelable by hand so it can cross Android component boundaries and be
 * embedded inline by the row and bundle models; writeToParcel and createFromParcel must keep the
 * same field order and types.
 */
package com.talnetro.android_app.domain.model.preferences

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.preferences.TOrderModificationStatus
import com.talnetro.android_app.data.network.model.profile.TUser
import java.util.Date

data class DAffectedOrder(
    val headId: Int,
    val ordersId: Int,
    val ordersDate: Date,
    val headDate: Date,
    val customer: TUser,
    val status: TOrderModificationStatus
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The status is written inline without a type tag, which is why createFromParcel reads it
     * directly through TOrderModificationStatus.CREATOR rather than through readParcelable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(headId)
        out.writeInt(ordersId)
        out.writeSerializable(ordersDate)
        out.writeSerializable(headDate)
        out.writeParcelable(customer, flags)
        status.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<DAffectedOrder> {
        override fun createFromParcel(parcel: Parcel): DAffectedOrder {
            val headId = parcel.readInt()
            val ordersId = parcel.readInt()
            val ordersDate = parcel.readSerializable() as Date
            val headDate = parcel.readSerializable() as Date
            // The !! turns a null customer in the parcel into a NullPointerException instead of a
            // half-built order.
            val customer: TUser = parcel.readParcelable(DAffectedOrder::class.java.classLoader)!!
            val status = TOrderModificationStatus.CREATOR.createFromParcel(parcel)
            return DAffectedOrder(headId, ordersId, ordersDate, headDate, customer, status)
        }

        override fun newArray(size: Int): Array<DAffectedOrder?> {
            return arrayOfNulls(size)
        }
    }

}
