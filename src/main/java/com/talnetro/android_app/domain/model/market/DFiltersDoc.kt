/*
 * Holds an optional set of market filters (flower types, sorts, colors, sizes, plantations,
 * countries, a garden flag and plantation dates) and writes them to a Parcel by hand. Each field
 * is stored as a 0/1 presence flag; for lists, a count and the items follow, so null and empty
 * lists stay distinct. The Parcel carries no field names, so createFromParcel must read the fields
 * in exactly the order writeToParcel writes them.
 */
package com.talnetro.android_app.domain.model.market

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import java.util.Date

data class DFiltersDoc(
        val flowerTypes: List<TFlowerType>? = null,
        val flowerSorts: List<DFlowerSort>? = null,
        val flowerColors: List<TFlowerColor>? = null,
        val flowerSizes: List<TFlowerSize>? = null,
        val plantations: List<TPlantation>? = null,
        val countries: List<TCountry>? = null,
        val flowerGarden: Boolean? = null,
        val plantationDates: List<Date>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * This field order is the stored format; adding, removing or reordering a field needs the same
     * change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes only a 0. A present list writes 1, its size, then each item, so an empty
        // list becomes 1, 0 and reads back as empty rather than null.
        if (flowerTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(flowerTypes.size)
            // writeParcelable stores the item's class name before its data, so the reader must use
            // readParcelable with a class loader that can find that class.
            flowerTypes.forEach { out.writeParcelable(it, flags) }
        }

        if (flowerSorts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(flowerSorts.size)
            // Sorts are written with their own writeToParcel and no class name, so they must be
            // read back through DFlowerSort.CREATOR and not through readParcelable.
            flowerSorts.forEach { it.writeToParcel(out, flags) }
        }

        if (flowerColors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(flowerColors.size)
            flowerColors.forEach { out.writeParcelable(it, flags) }
        }

        if (flowerSizes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(flowerSizes.size)
            flowerSizes.forEach { out.writeParcelable(it, flags) }
        }

        if (plantations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(plantations.size)
            plantations.forEach { out.writeParcelable(it, flags) }
        }

        if (countries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(countries.size)
            countries.forEach { out.writeParcelable(it, flags) }
        }

        if (flowerGarden == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an Int after the presence flag: true gives 1, 1; false
            // gives 1, 0; null gives only 0.
            out.writeInt(if (flowerGarden)1 else 0)
        }

        if (plantationDates == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(plantationDates.size)
            // Dates use Java serialization, so each one is read back with readSerializable and
            // cast to Date.
            plantationDates.forEach { out.writeSerializable(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<DFiltersDoc> {
        override fun createFromParcel(parcel: Parcel): DFiltersDoc {
            // The presence flag is read first, and the count is read only when the flag is
            // nonzero, so a 0 uses up a single Int and reading moves on to the next field.
            val flowerTypes = if (parcel.readInt() == 0) null else
                buildList<TFlowerType> {
                    // The class loader of DFiltersDoc is passed so readParcelable can load the
                    // item class named in the stream.
                    repeat(parcel.readInt()) { add(parcel.readParcelable<TFlowerType>(DFiltersDoc::class.java.classLoader) as TFlowerType) }
                }

            val flowerSorts = if (parcel.readInt() == 0) null else
                buildList<DFlowerSort> {
                    // This matches the direct writeToParcel call on the write side, where no class
                    // name comes before each sort.
                    repeat(parcel.readInt()) { add(DFlowerSort.CREATOR.createFromParcel(parcel)) }
                }

            val flowerColors = if (parcel.readInt() == 0) null else
                buildList<TFlowerColor> {
                    repeat(parcel.readInt()) { add(parcel.readParcelable<TFlowerColor>(DFiltersDoc::class.java.classLoader) as TFlowerColor) }
                }

            val flowerSizes = if (parcel.readInt() == 0) null else
                buildList<TFlowerSize> {
                    repeat(parcel.readInt()) { add(parcel.readParcelable<TFlowerSize>(DFiltersDoc::class.java.classLoader) as TFlowerSize) }
                }

            val plantations = if (parcel.readInt() == 0) null else
                buildList<TPlantation> {
                    repeat(parcel.readInt()) { add(parcel.readParcelable<TPlantation>(DFiltersDoc::class.java.classLoader) as TPlantation) }
                }

            val countries = if (parcel.readInt() == 0) null else
                buildList<TCountry> {
                    repeat(parcel.readInt()) { add(parcel.readParcelable<TCountry>(DFiltersDoc::class.java.classLoader) as TCountry) }
                }

            // Any nonzero stored value reads as true; e.g. 1, 1 gives true and 1, 0 gives false.
            val flowerGarden = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)

            val plantationDates = if (parcel.readInt() == 0) null else
                buildList<Date> {
                    repeat(parcel.readInt()) { add(parcel.readSerializable() as Date) }
                }

            return DFiltersDoc(
                flowerTypes = flowerTypes,
                flowerSorts =  flowerSorts,
                flowerColors = flowerColors,
                flowerSizes = flowerSizes,
                plantations = plantations,
                countries = countries,
                flowerGarden = flowerGarden,
                plantationDates = plantationDates
            )
        }

        /**
         * The Parcelable framework calls this to create arrays of this type; every entry starts as
         * null.
         */
        override fun newArray(size: Int): Array<DFiltersDoc?> = arrayOfNulls(size)
    }
}
