/*
 * Pairs a customer with its balance for Parcel transfer by delegating to each part's own parcel
 * code, writing the customer first and the balance right after it with no length or marker between
 * them.
 */
package com.talnetro.android_app.data.network.model.balance

import android.os.Parcel
import android.os.Parcelable

data class TCustomerBundle(
    val customer: TCustomer,
    val balance: TCurrentBalance
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TCustomerBundle> {
        override fun createFromParcel(parcel: Parcel): TCustomerBundle {
            // Must run before the balance read, because the customer's three fields come first in
            // the parcel.
            val customer = TCustomer.CREATOR.createFromParcel(parcel)
            val balance = TCurrentBalance.CREATOR.createFromParcel(parcel)
            return TCustomerBundle(customer, balance)
        }

        override fun newArray(size: Int): Array<TCustomerBundle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        customer.writeToParcel(out, flags)
        balance.writeToParcel(out, flags)
    }
}
