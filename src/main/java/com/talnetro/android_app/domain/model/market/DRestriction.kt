/*
 * Carries a market restriction (countries, plantations, a required flower type, sorts, sizes,
 * colors, price and a special-offer flag) and moves it across an Android Parcel. writeToParcel and
 * the Parcel constructor must use the same field order and layout. Each nullable field is preceded
 * by an int flag, 0 for null and 1 for present, and each present list is also preceded by its
 * size. CREATOR wraps the constructor so the platform can rebuild instances.
 */
package com.talnetro.android_app.domain.model.market

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.market.TRestrictionPrice
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.domain.model.orders.DFlowerSort

/**
 * flowerType is the only field with no default and no null flag in the parcel.
 */
data class DRestriction(
    val countries: List<TCountry>? = null,
    val plantations: List<TPlantation>? = null,
    val flowerType: TFlowerType,
    val flowerSorts: List<DFlowerSort>? = null,
    val flowerSizes: List<TFlowerSize>? = null,
    val flowerColors: List<TFlowerColor>? = null,
    val price: TRestrictionPrice? = null,
    private val specialOffer: Boolean? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so if the two drift apart every
     * later field is read from the wrong bytes. For a list, a flag of 0 gives null; otherwise the
     * next int is the count, and a count of 0 maps the empty range 1..0 to an empty list, which
     * keeps empty distinct from null.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { countries ->
            if (countries == 0) null
            else (1..parcel.readInt()).map { parcel.readParcelable<TCountry>(DRestriction::class.java.classLoader) }
                .toMutableList() as List<TCountry>
        },
        parcel.readInt().let { plantations ->
            if (plantations == 0) null
            else (1..parcel.readInt()).map { parcel.readParcelable<TPlantation>(DRestriction::class.java.classLoader) }
                .toMutableList() as List<TPlantation>
        },
        parcel.readParcelable<TFlowerType>(DRestriction::class.java.classLoader)!!,
        parcel.readInt().let { sorts ->
            if (sorts == 0) null
            else (1..parcel.readInt()).map {
                // Sorts are written with their own writeToParcel rather than writeParcelable, so
                // they must be read back through DFlowerSort.CREATOR, not readParcelable.
                DFlowerSort.CREATOR.createFromParcel(
                    parcel
                )
            }
                .toMutableList()
        },
        parcel.readInt().let { sizes ->
            if (sizes == 0) null
            else (1..parcel.readInt()).map { parcel.readParcelable<TFlowerSize>(DRestriction::class.java.classLoader) }
                .toMutableList() as List<TFlowerSize>
        },
        parcel.readInt().let { colors ->
            if (colors == 0) null
            else (1..parcel.readInt()).map { parcel.readParcelable<TFlowerColor>(DRestriction::class.java.classLoader) }
                .toMutableList() as List<TFlowerColor>
        },
        parcel.readInt().let { price ->
            if (price == 0) null
            else TRestrictionPrice.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )


    /**
     * Example: countries = [a, b] writes 1, 2, a, b, while countries = null writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (countries == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(countries.size)
            countries.forEach { out.writeParcelable(it, flags) }
        }
        if (plantations == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(plantations.size)
            plantations.forEach { out.writeParcelable(it, flags) }
        }
        // There is no null flag here, and the constructor applies !! to the value it reads back,
        // so a null flowerType read from the parcel throws.
        out.writeParcelable(flowerType, flags)
        if (flowerSorts == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(flowerSorts.size)
            flowerSorts.forEach { it.writeToParcel(out, flags) }
        }
        if (flowerSizes == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(flowerSizes.size)
            flowerSizes.forEach { out.writeParcelable(it, flags) }
        }
        if (flowerColors == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(flowerColors.size)
            flowerColors.forEach { out.writeParcelable(it, flags) }
        }
        if (price == null) out.writeInt(0) else {
            out.writeInt(1)
            // Like the sorts, price is written inline without a class name, which matches
            // TRestrictionPrice.CREATOR on the read side.
            price.writeToParcel(out, flags)
        }
        // The Boolean? takes two ints, the presence flag and then 1 or 0, so null, false and true
        // stay distinct.
        if (specialOffer == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (specialOffer) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<DRestriction> {
        override fun createFromParcel(parcel: Parcel): DRestriction {
            return DRestriction(parcel)
        }

        override fun newArray(size: Int): Array<DRestriction?> {
            return arrayOfNulls(size)
        }
    }
}
