/*
 * Makes a customer Parcelable; createFromParcel must read the fields in the order writeToParcel
 * writes them: id, name, then the active flag as an int.
 */
package com.talnetro.android_app.data.network.model.balance

import android.os.Parcel
import android.os.Parcelable

data class TCustomer(
    val id: Int,
    val name: String,
    val isActive: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TCustomer> {
        override fun createFromParcel(parcel: Parcel): TCustomer {
            return TCustomer(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                isActive = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TCustomer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(if (isActive) 1 else 0)
    }
}
