/*
 * Carries an awb id, an awb string and an fb amount, and implements Parcelable by hand so the
 * value can be written to and rebuilt from an Android Parcel.
 */
package com.talnetro.android_app.data.network.model.documents

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TCargoBoxWithoutRef (
    val awbId: Int,
    val awb: String,
    val fb: BigDecimal
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TCargoBoxWithoutRef> {
        override fun createFromParcel(parcel: Parcel): TCargoBoxWithoutRef {
            // Reads the fields in the same order writeToParcel writes them (int, string,
            // serializable); changing the order on one side without the other breaks the read.
            return TCargoBoxWithoutRef(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<TCargoBoxWithoutRef?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(awbId)
            writeString(awb)
            // The BigDecimal is written through Java serialization, which is why createFromParcel
            // casts readSerializable back to BigDecimal.
            writeSerializable(fb)
        }
    }
}
