/*
 * Wraps a flower sort with an optional type and colour, and can carry all three through a Parcel
 * and be matched against a search word. Each part is written with writeParcelable, which records
 * its class so readParcelable can rebuild it. Equality and hashing look only at flowerSort, so two
 * instances that differ only in type or colour count as the same key in sets and maps.
 */
package com.talnetro.android_app.domain.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.talnetro.android_app.Searchable
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType

class DFlowerSort(
        val flowerSort: TFlowerSort,
        val flowerType: TFlowerType?,
        val flowerColor: TFlowerColor?
) : Parcelable, Searchable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(flowerSort, flags)
        // writeParcelable accepts null, so a missing type or colour is read back as null.
        out.writeParcelable(flowerType, flags)
        out.writeParcelable(flowerColor, flags)
    }

    /**
     * Only the sort is searched, so the type and colour never affect a match.
     */
    override fun isSearch(word: String): Boolean {
        return flowerSort.isSearch(word)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DFlowerSort

        // Type and colour are left out on purpose, which keeps equals consistent with hashCode
        // below.
        if (flowerSort != other.flowerSort) return false

        return true
    }

    override fun hashCode(): Int {
        return flowerSort.hashCode()
    }

    override fun toString(): String {
        return "DFlowerSort(flowerSort=$flowerSort, flowerType=$flowerType, flowerColor=$flowerColor)"
    }

    companion object {
        @Suppress("unused")
        @JvmField
        final val CREATOR = object : Parcelable.Creator<DFlowerSort> {
            override fun createFromParcel(parcel: Parcel): DFlowerSort {
                // This class's loader resolves the class names that writeParcelable stored for
                // each part.
                val flowerSort = parcel.readParcelable<TFlowerSort>(DFlowerSort::class.java.classLoader)
                val flowerType = parcel.readParcelable<TFlowerType>(DFlowerSort::class.java.classLoader)
                val flowerColor = parcel.readParcelable<TFlowerColor>(DFlowerSort::class.java.classLoader)

                return DFlowerSort(flowerSort, flowerType, flowerColor)
            }

            override fun newArray(size: Int): Array<DFlowerSort?> = arrayOfNulls(size)
        }
    }
}
