/*
 * Holds a point with an id, an optional country, a name and an optional short name, and can be
 * written to a Parcel and rebuilt from one. Equality and hashing use all four fields.
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.talnetro.android_app.domain.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.orders.TCountry

class DPoint(
    val id: Int,
    val country: TCountry?,
    val name: String,
    val shortName: String?
) : Parcelable {

    /**
     * The country is compared through TCountry's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DPoint) return false

        if (id != other.id) return false
        if (country != other.country) return false
        if (name != other.name) return false
        if (shortName != other.shortName) return false

        return true
    }

    /**
     * Null fields add 0 to the hash, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (shortName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DPoint(id=$id, country=$country, name=$name, shortName=$shortName)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // A null country is written as a null marker, so readParcelable returns null for it.
        out.writeParcelable(country, flags)
        out.writeString(name)
        out.writeString(shortName)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DPoint> = object : Parcelable.Creator<DPoint> {
            override fun createFromParcel(`in`: Parcel): DPoint {
                return DPoint(
                    `in`.readInt(),
                    `in`.readParcelable(DPoint::class.java.classLoader),
                    `in`.readString()!!,
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<DPoint?> {
                // Slots start as null, which is why the element type is nullable.
                return arrayOfNulls(size)
            }
        }
    }
}
