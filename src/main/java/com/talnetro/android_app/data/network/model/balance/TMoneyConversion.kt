/*
 * Bundles a currency id with a BigDecimal amount and exchange rate so they can pass through an
 * Android Parcel. writeToParcel writes the int first and then both decimals as Serializable
 * objects, and Creator reads them back in that same order.
 */
package com.talnetro.android_app.data.network.model.balance

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class TMoneyConversion(
    val currencyId: Int,
    val amount: BigDecimal,
    val exchangeRate: BigDecimal
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(currencyId)
            writeSerializable(amount)
            writeSerializable(exchangeRate)
        }
    }

    class Creator : Parcelable.Creator<TMoneyConversion> {
        /**
         * Reads must follow the write order exactly (currencyId, amount, exchangeRate), or the two
         * decimals would swap or the cast would fail.
         */
        override fun createFromParcel(source: Parcel): TMoneyConversion {
            return TMoneyConversion(
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readSerializable() as BigDecimal,
            )
        }

        override fun newArray(size: Int): Array<TMoneyConversion?> {
            return arrayOfNulls(size)
        }

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMoneyConversion> = Creator()
    }
}
