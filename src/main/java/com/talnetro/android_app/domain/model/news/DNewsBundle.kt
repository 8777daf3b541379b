/*
 * Carries a list of news items and the list of news categories through a Parcel. Each list is
 * written as its size followed by its elements, so the reader knows how many entries to read back.
 * createFromParcel must read items first and then categories, which is the order writeToParcel
 * wrote them. An empty list writes a count of 0 and comes back as an empty list.
 */
package com.talnetro.android_app.domain.model.news

import android.os.Parcel
import android.os.Parcelable

import com.talnetro.android_app.data.network.model.news.TNewsCategory

data class DNewsBundle(internal val items: List<DNewsItem>, internal val categories: List<TNewsCategory>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes first so the loop in createFromParcel knows how many DNewsItem records to
        // read.
        out.writeInt(items.size)
        for (item in items)
            // Each item writes itself with no class header, so the reader calls DNewsItem.CREATOR
            // directly.
            item.writeToParcel(out, flags)

        out.writeInt(categories.size)
        for (category in categories)
            category.writeToParcel(out, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        final val CREATOR = object : Parcelable.Creator<DNewsBundle> {
            override fun createFromParcel(parcel: Parcel): DNewsBundle {
                val itemsSize = parcel.readInt()
                // The read count is used to preset the list's capacity.
                val items = ArrayList<DNewsItem>(itemsSize)
                for (i in 0 until itemsSize)
                    items.add(DNewsItem.CREATOR.createFromParcel(parcel))


                val categoriesSize = parcel.readInt()
                val categories = ArrayList<TNewsCategory>(categoriesSize)
                for (i in 0 until categoriesSize)
                    categories.add(TNewsCategory.CREATOR.createFromParcel(parcel))

                return DNewsBundle(items, categories)
            }

            override fun newArray(size: Int): Array<DNewsBundle?> = arrayOfNulls(size)
        }
    }
}
