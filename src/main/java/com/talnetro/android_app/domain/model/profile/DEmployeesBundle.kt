/*
 * Holds a list of employees and optional employee parameters, and writes both into an Android
 * Parcel by hand. writeToParcel writes a count, then each employee, then the parameters.
 * createFromParcel must read them back in exactly that order, because a Parcel stores values by
 * position and not by field name.
 */
package com.talnetro.android_app.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

import com.talnetro.android_app.data.network.model.profile.TEmployeeParameters

data class DEmployeesBundle(
    val employees: List<DEmployee>,
    val params: TEmployeeParameters?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many employee entries to read before it
        // reaches the parameters.
        out.writeInt(employees.size)
        employees.forEach { out.writeParcelable(it, flags) }
        out.writeParcelable(params, flags)
    }

    companion object CREATOR : Parcelable.Creator<DEmployeesBundle> {
        override fun createFromParcel(parcel: Parcel): DEmployeesBundle = parcel.run {
            val employeesCount = readInt()
            // Elements are added as read, without a null check
            val employees = ArrayList<DEmployee?>(employeesCount).apply {
                repeat(employeesCount) {
                    add(readParcelable(DEmployeesBundle::class.java.classLoader))
                }
            }
            @Suppress("UNCHECKED_CAST")
            DEmployeesBundle(
                employees as List<DEmployee>,
                readParcelable(DEmployeesBundle::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DEmployeesBundle?> = arrayOfNulls(size)
    }
}
