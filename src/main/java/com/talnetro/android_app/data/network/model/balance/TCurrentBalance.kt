/*
 * Wraps a USD balance and makes it Parcelable by writing the BigDecimal as one Serializable value,
 * which createFromParcel reads back and casts.
 */
package com.talnetro.android_app.data.network.model.balance

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class TCurrentBalance(
    val usd: BigDecimal
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TCurrentBalance> {
        override fun createFromParcel(parcel: Parcel): TCurrentBalance {
            // A value at this position that is not a BigDecimal makes the cast throw.
            return TCurrentBalance(parcel.readSerializable() as BigDecimal)
        }

        override fun newArray(size: Int): Array<TCurrentBalance?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes exactly one value, so TCustomerBundle can read it straight after a TCustomer.
        out.writeSerializable(usd)
    }
}
