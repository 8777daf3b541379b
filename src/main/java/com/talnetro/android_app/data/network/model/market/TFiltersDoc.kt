/*
 * Holds eight optional string lists of market filter values and lets them pass between Android
 * components as a Parcelable. writeToParcel writes the lists in one fixed order, and CREATOR hands
 * the parcel to the secondary constructor, which reads them back in that same order.
 */
package com.talnetro.android_app.data.network.model.market

data class TFiltersDoc(
    val country: List<String>? = null,
    val plantation: List<String>? = null,
    val flower_garden: List<String>? = null,
    val flower_type: List<String>? = null,
    val flower_sort: List<String>? = null,
    val flower_color: List<String>? = null,
    val flower_size: List<String>? = null,
    val plantation_date: List<String>? = null
) : android.os.Parcelable {
    /**
     * Values are read by position, so this order must match writeToParcel exactly. A list written
     * as null comes back as null, and swapping two lines would silently put values into the wrong
     * fields.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(out: android.os.Parcel, i: Int) {
        out.writeStringList(country)
        out.writeStringList(plantation)
        out.writeStringList(flower_garden)
        out.writeStringList(flower_type)
        out.writeStringList(flower_sort)
        out.writeStringList(flower_color)
        out.writeStringList(flower_size)
        out.writeStringList(plantation_date)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object CREATOR : android.os.Parcelable.Creator<TFiltersDoc> {
        override fun createFromParcel(parcel: android.os.Parcel): TFiltersDoc {
            return TFiltersDoc(parcel)
        }

        override fun newArray(size: Int): Array<TFiltersDoc?> {
            return arrayOfNulls(size)
        }
    }
}
