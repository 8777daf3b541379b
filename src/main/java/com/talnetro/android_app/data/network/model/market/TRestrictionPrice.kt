/*
 * Carries an out point id and optional lower and upper BigDecimal bounds, and makes the value
 * Parcelable by hand.
 */
package com.talnetro.android_app.data.network.model.market

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TRestrictionPrice(
    val outPointId: Int,
    val from: BigDecimal?,
    val to: BigDecimal?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(outPointId)
        // BigDecimal goes through the Serializable path, which also accepts null, so either bound
        // can be unset.
        out.writeSerializable(from)
        out.writeSerializable(to)

    }

    companion object CREATOR : Parcelable.Creator<TRestrictionPrice> {
        /**
         * Reads back in the exact order writeToParcel wrote, so changing either order corrupts the
         * values.
         */
        override fun createFromParcel(parcel: Parcel): TRestrictionPrice =
            TRestrictionPrice(parcel.readInt(), parcel.readSerializable() as BigDecimal?, parcel.readSerializable() as BigDecimal?)


        override fun newArray(size: Int): Array<TRestrictionPrice?> {
            return arrayOfNulls(size)
        }
    }
}
