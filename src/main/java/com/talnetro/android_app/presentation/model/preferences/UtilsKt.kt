/*
 * Extension functions and properties that make changed copies of the preference models, derive
 * display labels from them, and convert them to network request types. Each modifier builds a new
 * instance through the constructor, passing the other fields through unchanged, so callers must
 * use the returned value. JvmName fixes the Java class name for these top-level functions.
 */
@file:JvmName("UtilsKt")

package com.talnetro.android_app.presentation.model.preferences

import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.data.network.model.preferences.TLike
import java.util.Date

fun BaseLike.withPreference(preference: String): BaseLike {
    return BaseLike(this.flowerType, this.flowerSort, this.plantation, this.country,
        preference, this.ids, this.embargoes, this.isActive, this.isDefault,
        this.subtotal, this.date, this.comment, this.note)
}

/**
 * A null enabled keeps the current isEmbargo. A null date is replaced with the current time,
 * whereas toggleEnabled keeps a null date.
 */
fun Embargo.withEnabled(enabled: Boolean?): Embargo {
    return Embargo(embargoId, embargoType, objectId, amount, isActive, enabled ?: isEmbargo,
        flowerType, plantationSorts, flowerSort, flowerColor, plantation, country,
        sortIds, date ?: Date(), comment, note)
}

fun LikeInvoiceRow.withToggledEnabled(): LikeInvoiceRow {
    return LikeInvoiceRow(invoiceRow, note, !selected, embargoes)
}

fun LikeInvoiceRow.withPreference(preference: String): LikeInvoiceRow {
    return LikeInvoiceRow(invoiceRow, preference, selected, embargoes)
}

fun LikeOrderRow.withPreference(preference: String): LikeOrderRow {
    return LikeOrderRow(
            flowerType, flowerSort, plantation, country,
            preference, ids, embargoes, isActive, isDefault,
            subtotal, selected, date
    )
}

/**
 * Returns the abbreviation padded with a leading space and a trailing ". ". If the type or its abr
 * is missing, it returns an empty string.
 */
val BaseLike.typeAbbreviation: String
    get() = if (flowerType?.abr == null) "" else " ${(flowerType.abr)}. "

/**
 * Only sort-type embargoes get an abbreviation. Any other type yields an empty string, even when a
 * flower type is set.
 */
val Embargo.typeAbbreviation: String
    get() = if (embargoType == TEmbargo.EMBARGO_TYPE_SORT && flowerType?.abr != null)
        " ${(flowerType.abr)}. " else ""

val BaseLike.sortName: String
    get() = flowerSort?.name ?: "???"

/**
 * Sort embargoes are named after the flower sort, and every other type after the plantation. A
 * missing object shows "???".
 */
val Embargo.embargoName: String
    get() = when (embargoType) {
        TEmbargo.EMBARGO_TYPE_SORT -> flowerSort?.name ?: "???"
        else -> plantation?.name ?: "???"
    }

/**
 * removeAll drops each element that Embargo's equals matches against the given list. The
 * receiver's own list is copied first and left untouched.
 */
fun BaseLike.withoutEmbargoes(embargo: List<Embargo>): BaseLike {
    val newEmbargoes = this.embargoes.toMutableList()
    newEmbargoes.removeAll(embargo)

    return BaseLike(this.flowerType, this.flowerSort, this.plantation, this.country,
        this.preference, this.ids, newEmbargoes.toList(), this.isActive, this.isDefault,
        this.subtotal, this.date, this.comment, this.note)
}

fun LikeInvoiceRow.withoutEmbargoes(embargo: List<Embargo>): LikeInvoiceRow {
    val newEmbargoes = this.embargoes.toMutableList()
    newEmbargoes.removeAll(embargo)
    // selected is recomputed here. The row stays selected only while at least one embargo remains,
    // so removing its sole embargo turns selected to false.
    return LikeInvoiceRow(invoiceRow, note, newEmbargoes.isNotEmpty(), newEmbargoes.toList())
}

fun Embargo.toggleEnabled(): Embargo {
    return Embargo(embargoId, embargoType, objectId, amount, isActive, !isEmbargo,
        flowerType, plantationSorts, flowerSort, flowerColor, plantation, country,
        sortIds, date, comment, note)
}

fun BaseLike.toggleLike(): BaseLike {
    return BaseLike(this.flowerType, this.flowerSort, this.plantation, this.country,
        this.preference, this.ids, this.embargoes, !this.isActive, this.isDefault,
        this.subtotal, this.date, this.comment, this.note)
}

/**
 * The row's note becomes the preference text and selected becomes isActive. ids, subtotal and date
 * are null, and isDefault is false.
 */
fun LikeInvoiceRow.toBaseLike(): BaseLike {
    val invoiceRow = this.invoiceRow
    return BaseLike(invoiceRow.flowerType, invoiceRow.flowerSort, invoiceRow.plantation,
        invoiceRow.country, this.note, null, this.embargoes, this.selected, false, null, null)
}

/**
 * Sends TEmbargo.ID_FOR_POST instead of the local embargoId, with null for the last two fields.
 */
fun Embargo.toTEmbargo(): TEmbargo {
    return TEmbargo(TEmbargo.ID_FOR_POST, embargoType, objectId, sortIds, null, null)
}

// Returns null unless sort, type, country and plantation are all set
fun BaseLike.toTLike(): TLike? {
    // Locals give smart casts on the nullable properties.
    val fs = flowerSort
    val ft = flowerType
    val c = country
    val p = plantation
    return if (fs != null && ft != null && c != null && p != null) {
        TLike(fs.id, ft.id, p.id, c.id, preference, null)
    } else {
        null
    }
}

/**
 * Follows the same null rule as toTLike(). A null preference argument falls back to this like's
 * own preference.
 */
fun BaseLike.toTLike(preference: String?): TLike? {
    val fs = flowerSort
    val ft = flowerType
    val c = country
    val p = plantation
    return if (fs != null && ft != null && c != null && p != null) {
        TLike(fs.id, ft.id, p.id, c.id, preference ?: this.preference, null)
    } else {
        null
    }
}
