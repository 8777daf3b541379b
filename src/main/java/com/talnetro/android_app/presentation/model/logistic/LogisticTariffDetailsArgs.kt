/*
 * Carries a tariff and its origin and destination points as one Parcelable value, serialized by
 * hand. writeToParcel lays the three parts down one after another, and CREATOR reads them back in
 * that same order, so the two must stay in step.
 */
package com.talnetro.android_app.presentation.model.logistic

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.domain.model.logistic.DTariff
import com.talnetro.android_app.domain.model.orders.DPoint

data class LogisticTariffDetailsArgs(
    val tariff: DTariff,
    val pointFrom: DPoint,
    val pointTo: DPoint
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LogisticTariffDetailsArgs> =
            object : Parcelable.Creator<LogisticTariffDetailsArgs> {

                override fun createFromParcel(source: Parcel): LogisticTariffDetailsArgs {
                    // Reads tariff, then pointFrom, then pointTo, with no length or marker written
                    // between them, so reordering either side makes later reads land on the wrong
                    // bytes.
                    return LogisticTariffDetailsArgs(
                        DTariff.CREATOR.createFromParcel(source),
                        DPoint.CREATOR.createFromParcel(source),
                        DPoint.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<LogisticTariffDetailsArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        tariff.writeToParcel(out, flags)
        pointFrom.writeToParcel(out, flags)
        pointTo.writeToParcel(out, flags)
    }


}
