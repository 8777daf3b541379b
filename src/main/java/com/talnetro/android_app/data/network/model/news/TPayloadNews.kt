/*
 * Parcelable payload that names one news entry by id and language. writeToParcel and the companion
 * CREATOR keep the same field order: two ints, then three strings. Only title is non-null, and
 * createFromParcel asserts it with !!, so a null read there throws.
 */
package com.talnetro.android_app.data.network.model.news

import android.os.Parcel
import android.os.Parcelable

data class TPayloadNews(
    val newsId: Int,
    val langId: Int,
    val newsCategory: String?,
    val date: String?,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(newsId)
        parcel.writeInt(langId)
        parcel.writeString(newsCategory)
        parcel.writeString(date)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, Java sees the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<TPayloadNews> {
        override fun createFromParcel(parcel: Parcel): TPayloadNews {
            return TPayloadNews(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TPayloadNews?> {
            return arrayOfNulls(size)
        }
    }
}
