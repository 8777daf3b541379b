/*
 * Holds a news category and makes it Parcelable by hand. writeToParcel writes id, title,
 * description and isActive, and CREATOR reads them back in that same order, so any field change
 * must touch both places.
 */
package com.talnetro.android_app.data.network.model.news

import android.os.Parcel
import android.os.Parcelable

data class TNewsCategory(
    val id: Int,
    val title: String,
    val description: String,
    val isActive: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
        // The Boolean is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TNewsCategory> = object : Parcelable.Creator<TNewsCategory> {
            override fun createFromParcel(parcel: Parcel): TNewsCategory = TNewsCategory(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<TNewsCategory?> = arrayOfNulls(size)
        }
    }
}
