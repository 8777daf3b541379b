/*
 * Carries one news entry through a Parcel as a fixed sequence: id, category, title, description,
 * image, date, then the language ids. createFromParcel reads these fields back in exactly the same
 * order. Any change to one side has to be mirrored on the other, or later fields will be read from
 * the wrong bytes.
 */
package com.talnetro.android_app.domain.model.news

import android.os.Parcel
import android.os.Parcelable

import com.talnetro.android_app.data.network.model.news.TNewsCategory

import java.util.Date

data class DNewsItem(
        val id: Int,
        val category: TNewsCategory,
        val title: String,
        val description: String?,
        val image: String?,
        val date: Date,
        val langIds: List<Int>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // The category writes itself inline with no class header, and the reader rebuilds it with
        // TNewsCategory.CREATOR.
        category.writeToParcel(out, flags)
        out.writeString(title)
        // Parcel strings may be null, so a missing description or image comes back as null from
        // readString.
        out.writeString(description)
        out.writeString(image)
        // The Date goes through Java serialization and is cast back to Date when read.
        out.writeSerializable(date)

        // Writes a count and then each int, so an item with no languages writes only 0.
        out.writeInt(langIds.size)
        for (langId in langIds)
            out.writeInt(langId)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        final val CREATOR = object : Parcelable.Creator<DNewsItem> {
            override fun createFromParcel(parcel: Parcel): DNewsItem {
                val id = parcel.readInt()
                val category = TNewsCategory.CREATOR.createFromParcel(parcel)
                val title = parcel.readString()
                val description = parcel.readString()
                val image = parcel.readString()
                val date = parcel.readSerializable() as Date

                val langIdsSize = parcel.readInt()
                val langIds = ArrayList<Int>(langIdsSize)
                for (i in 0 until langIdsSize)
                    langIds.add(parcel.readInt())

                return DNewsItem(id, category, title, description, image, date, langIds)
            }

            override fun newArray(size: Int): Array<DNewsItem?> = arrayOfNulls(size)
        }
    }
}
