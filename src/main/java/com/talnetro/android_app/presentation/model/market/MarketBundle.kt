/*
 * Holds a snapshot of market data (counts, state text, users, flower types, per-type summaries,
 * points, an optional filter and date, and a comment) and moves it across Parcel boundaries by
 * hand. writeToParcel writes each field in declaration order, prefixing every list and the map
 * with its size and the filter with a presence flag, and CREATOR.createFromParcel reads the same
 * sequence back. Any field added or reordered must change both methods identically. The helper
 * methods look up plantation counts for a flower type by its id in the summary map.
 */
package com.talnetro.android_app.presentation.model.market

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.market.TSummaryFlowerType
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class MarketBundle(
    val isOnline: Boolean,
    val propositionsCount: Int,
    val flowerSortsCount: Int,
    val state: String,
    val users: List<TUser>,
    val flowerTypes: List<TFlowerType>,
    val summariesByFlowerTypeId: Map<Int, TSummaryFlowerType>,
    val points: List<TPoint>,
    val filter: MarketFilter?,
    val date: Date?,
    val comment: String
) : Parcelable {

    /**
     * Returns null when date is unset; otherwise it delegates to the formatDate extension with a
     * day.month.year pattern followed by the weekday.
     */
    fun formatDate(): String? = date?.formatDate("dd.MM.yyyy [EEE]")

    /**
     * False for a null type, for a type id missing from the map, and for a summary whose
     * plantationsTotalCount is zero or below; only a count above zero gives true.
     */
    fun hasPlantations(flowerType: TFlowerType?): Boolean {
        if (flowerType == null) return false
        return summariesByFlowerTypeId[flowerType.id]?.let { it.plantationsTotalCount > 0 } ?: false
    }

    /**
     * Same lookup as hasPlantations, but it returns the raw count, giving 0 for a null type or
     * missing entry and passing any stored value through unchanged.
     */
    fun getPlantationsCount(flowerType: TFlowerType?): Int {
        if (flowerType == null) return 0
        return summariesByFlowerTypeId[flowerType.id]?.plantationsTotalCount ?: 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MarketBundle> = object : Parcelable.Creator<MarketBundle> {

            override fun createFromParcel(source: Parcel): MarketBundle {
                // Arguments are evaluated left to right, so their order here is the read order and
                // must mirror writeToParcel; the first int becomes isOnline as true for any
                // non-zero value, and both strings are asserted non-null.
                return MarketBundle(
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    ArrayList<TUser>().apply {
                        // Each list starts with its element count, so the loop reads exactly that
                        // many parcelables; a count of 0 yields an empty list.
                        val usersCount = source.readInt()
                        repeat(usersCount) {
                            add(source.readParcelable(MarketBundle::class.java.classLoader))
                        }
                    },
                    ArrayList<TFlowerType>().apply {
                        val typesCount = source.readInt()
                        repeat(typesCount) {
                            add(source.readParcelable(MarketBundle::class.java.classLoader))
                        }
                    },
                    LinkedHashMap<Int, TSummaryFlowerType>().apply {
                        // Entries are an int key followed by the summary's fields read through its
                        // CREATOR rather than readParcelable, matching the write side;
                        // LinkedHashMap keeps the written order.
                        val entriesCount = source.readInt()
                        repeat(entriesCount) {
                            put(
                                source.readInt(),
                                TSummaryFlowerType.CREATOR.createFromParcel(source)
                            )
                        }
                    },
                    ArrayList<TPoint>().apply {
                        val pointsCount = source.readInt()
                        repeat(pointsCount) {
                            add(source.readParcelable(MarketBundle::class.java.classLoader))
                        }
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<MarketFilter>().createFromParcel(source)
                    },
                    source.readSerializable() as Date?,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MarketBundle?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in exactly the order CREATOR reads them: isOnline as 1 or 0, the two counts,
     * state, then each collection preceded by its size.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isOnline) 1 else 0)
        out.writeInt(propositionsCount)
        out.writeInt(flowerSortsCount)
        out.writeString(state)
        out.writeInt(users.size)
        users.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(flowerTypes.size)
        flowerTypes.forEach {
            out.writeParcelable(it, flags)
        }
        // Each entry goes out as its key and then the summary's own writeToParcel output with no
        // class name, which is why the reader calls TSummaryFlowerType.CREATOR directly.
        out.writeInt(summariesByFlowerTypeId.size)
        summariesByFlowerTypeId.forEach { (key, value) ->
            out.writeInt(key)
            value.writeToParcel(out, flags)
        }
        out.writeInt(points.size)
        points.forEach {
            out.writeParcelable(it, flags)
        }
        // The flag lets the reader tell a missing filter apart from one whose fields follow.
        if (filter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            filter.writeToParcel(out, flags)
        }
        // The date travels as a Serializable, which also carries null, and the reader casts it
        // back to Date?.
        out.writeSerializable(date)
        out.writeString(comment)
    }


}
