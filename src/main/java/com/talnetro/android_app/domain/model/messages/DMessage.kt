/*
 * Holds one message with its resolved category, content, date and read state, and moves it across
 * an Android Parcel. The Parcel constructor reads id, category, content, date and read in the same
 * order that writeToParcel writes them.
 */
package com.talnetro.android_app.domain.model.messages

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.messages.TMessageCategory
import com.talnetro.android_app.data.network.model.messages.TMessageContent
import java.util.Date

data class DMessage(
    val id: Int,
    val category: TMessageCategory,
    val content: TMessageContent,
    val date: Date,
    val read: Boolean
): Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        TMessageCategory.CREATOR.createFromParcel(source),
        TMessageContent.CREATOR.createFromParcel(source),
        source.readSerializable() as Date,
        source.readInt() != 0
    )

    /**
     * The date goes through Java serialization and read is written as the int 1 or 0, because the
     * constructor reads them back with readSerializable and a nonzero test.
     */
    override fun writeToParcel(writeTo: Parcel, flags: Int) {
        writeTo.writeInt(id)
        category.writeToParcel(writeTo, flags)
        content.writeToParcel(writeTo, flags)
        writeTo.writeSerializable(date)
        writeTo.writeInt((if (read) 1 else 0))
    }

    override fun describeContents() = 0

    /**
     * Returns a new instance that shares the same category, content and date objects and changes
     * only read, leaving the receiver unchanged.
     */
    fun withRead(read: Boolean) = DMessage(
        id = this.id,
        category = this.category,
        content = this.content,
        date = this.date,
        read = read
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DMessage> = object : Parcelable.Creator<DMessage> {
            override fun createFromParcel(source: Parcel): DMessage = DMessage(source)
            override fun newArray(size: Int): Array<DMessage?> = arrayOfNulls(size)
        }
    }
}
