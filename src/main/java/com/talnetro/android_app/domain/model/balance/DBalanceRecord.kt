/*
 * Holds one balance history entry and makes it Parcelable by hand. writeToParcel and
 * createFromParcel must walk the fields in exactly the same order. Nullable ids, customers and the
 * conversion are each preceded by an int flag, 0 for null and 1 for present, while the BigDecimal
 * and Date fields go through writeSerializable.
 */
package com.talnetro.android_app.domain.model.balance

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.balance.TBalanceOperation
import com.talnetro.android_app.data.network.model.balance.TCustomer
import com.talnetro.android_app.data.network.model.balance.TMoneyConversion
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class DBalanceRecord(
    val id: Int,
    val customer: TCustomer?,
    val slaveCustomer: TCustomer?,
    val confirmed: Boolean,
    val operation: TBalanceOperation,
    val invoiceId: Long?,
    val processedClaimId: Long?,
    val fb: BigDecimal?,
    val comment: String?,
    val sender: String?,
    val date: Date?,
    val usdDelta: BigDecimal,
    val toUsdConversion: TMoneyConversion?,
    val usdBalance: BigDecimal?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        // With a 0 flag, createFromParcel skips the customer data, so each flag must stay directly
        // paired with its payload.
        if (customer == null) writeInt(0)
        else {
            writeInt(1)
            customer.writeToParcel(dest, flags)
        }
        if (slaveCustomer == null) writeInt(0)
        else {
            writeInt(1)
            slaveCustomer.writeToParcel(dest, flags)
        }
        writeInt(if (confirmed) 1 else 0)
        // operation has no null flag because it is non-null, so the reader always expects its data
        // at this point.
        operation.writeToParcel(dest, flags)
        if (invoiceId == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(invoiceId)
        }
        if (processedClaimId == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(processedClaimId)
        }
        // writeSerializable accepts a null fb, so no flag is needed, and the reader casts the
        // value back to BigDecimal?.
        writeSerializable(fb)
        writeString(comment)
        writeString(sender)
        writeSerializable(date)
        // The reader casts this value to a non-null BigDecimal, which matches the non-null
        // usdDelta field.
        writeSerializable(usdDelta)
        if (toUsdConversion == null) writeInt(0)
        else {
            writeInt(1)
            toUsdConversion.writeToParcel(dest, flags)
        }
        writeSerializable(usdBalance)
    }

    companion object CREATOR : Parcelable.Creator<DBalanceRecord> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Arguments are evaluated left to right, so each readInt flag is consumed just before
            // the value it guards, and reordering them would misalign the stream. Example: a
            // record with id 5 and no customers reads 5, then 0, then 0.
            DBalanceRecord(
                readInt(),
                if (readInt() == 0) null else TCustomer.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else TCustomer.CREATOR.createFromParcel(this),
                readInt() != 0,
                parcelableCreator<TBalanceOperation>().createFromParcel(this),
                if (readInt() == 0) null else readLong(),
                if (readInt() == 0) null else readLong(),
                readSerializable() as BigDecimal?,
                readString(),
                readString(),
                readSerializable() as Date?,
                readSerializable() as BigDecimal,
                if (readInt() == 0) null else TMoneyConversion.CREATOR.createFromParcel(this),
                readSerializable() as BigDecimal?,
            )
        }

        override fun newArray(size: Int): Array<DBalanceRecord?> = arrayOfNulls(size)
    }
}
