/*
 * Turns network cargo bundles, grouped by label or by plant, into one bundle per day for a fixed
 * window of eight consecutive dates, and formats box counts as display text. Both converters take
 * their dates from buildDateStrings and group the server boxes by their delivery-date string. For
 * each window date they either wrap the server subtotal with the boxes for that date or add an
 * empty bundle with zero FB and empty maps. Server dates outside the window are dropped, so the
 * output always has eight entries in date order. The four formatters share one rule: with no sized
 * boxes they show the FB amount, otherwise they list each quantity with its uppercased size.
 */
package com.talnetro.android_app.domain.model.documents

import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.documents.TCargoBoxesByLabelBundle
import com.talnetro.android_app.data.network.model.documents.TCargoBoxesByPlantBundle
import com.talnetro.android_app.data.network.model.documents.TCargoSubtotal
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale

// Date strings from yesterday through the next six days
private fun buildDateStrings(): List<String> {
    val result: ArrayList<String> = arrayListOf()
    val calendar = Calendar.getInstance()
    // Step back one day first so the first string is yesterday; the seven later adds give eight
    // strings in total, ending six days after today.
    calendar.add(Calendar.DAY_OF_YEAR, -1)
    result.add(ApiUtils.formatDateMillis(calendar.timeInMillis))
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    result.add(ApiUtils.formatDateMillis(calendar.timeInMillis))
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    result.add(ApiUtils.formatDateMillis(calendar.timeInMillis))
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    result.add(ApiUtils.formatDateMillis(calendar.timeInMillis))
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    result.add(ApiUtils.formatDateMillis(calendar.timeInMillis))
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    result.add(ApiUtils.formatDateMillis(calendar.timeInMillis))
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    result.add(ApiUtils.formatDateMillis(calendar.timeInMillis))
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    result.add(ApiUtils.formatDateMillis(calendar.timeInMillis))
    // The strings are already captured, so resetting the local calendar does not affect the
    // result.
    calendar.clear()
    return result.toList()
}

fun TCargoBoxesByLabelBundle.toLabelBundlesByDate(
): List<DCargoBoxesBundleWithDate> {
    // Despite the name, this is keyed by delivery date string. Lookups only hit when the server
    // uses the same format as ApiUtils.formatDateMillis.
    val labelBoxesByDocumentGroupIds = boxes
        .groupBy { it.deliveryDate }
    // Index for resolving each box's documentGroupId; with duplicate ids, associateBy keeps the
    // last group.
    val documentGroupsById = documentGroups
        .associateBy { it.id }
    val result: ArrayList<DCargoBoxesBundleWithDate> = arrayListOf()
    // These strings are both the output order and the keys looked up in subtotals and in the
    // grouped boxes.
    val dateStrings = buildDateStrings()
    // fbTotal is always zero in these bundles and is not summed from the boxes' fb values.
    val emptyAmount = BigDecimal.ZERO
    dateStrings.forEach { dateStr ->
        val date = ApiUtils.parseDate(dateStr).get()
        // The subtotal decides which branch runs: if a date has boxes but no subtotal entry, it
        // still gets the empty bundle and its boxes are ignored.
        subtotals[dateStr]?.let { subtotal ->
            val labelsForDate = labelBoxesByDocumentGroupIds[dateStr]
            // The two nulls are left unset here, and every box is stamped with the window date. A
            // group id that is not in documentGroups gives a null document group instead of
            // failing.
            val labels = labelsForDate?.map {
                DCargoBoxByLabel(
                    it.label,
                    it.isNew,
                    it.fb,
                    it.boxes,
                    null,
                    null,
                    date,
                    documentGroupsById[it.documentGroupId]?.let { group ->
                        DPlantDocumentGroup(group, null)
                    }
                )
            } ?: emptyList()
            // boxesTotal reuses the server subtotal's size map rather than being recomputed from
            // the boxes.
            result.add(
                DCargoBoxesBundleWithDate(
                    date = date,
                    cargoBoxesByLabelBundle = DCargoBoxesByLabelBundle(
                        boxes = labels,
                        subtotals = subtotal,
                        boxesTotal = subtotal.boxes,
                        fbTotal = emptyAmount
                    )
                )
            )
        } ?: run {
            // if there is no subtotal data for this date, then there are no labels
            result.add(
                DCargoBoxesBundleWithDate(
                    date = date,
                    cargoBoxesByLabelBundle = DCargoBoxesByLabelBundle(
                        boxes = emptyList(),
                        subtotals = TCargoSubtotal(
                            fb = emptyAmount,
                            boxes = emptyMap()
                        ),
                        boxesTotal = emptyMap(),
                        fbTotal = emptyAmount
                    )
                )
            )
        }
    }
    return result.toList()
}

/**
 * Same per-day logic as toLabelBundlesByDate, except that each box's plantation is looked up in
 * the catalog and no document group is attached.
 */
fun TCargoBoxesByPlantBundle.toPlantBundlesByDate(
    catalog: DSortsCatalog
): List<DCargoBoxesBundleWithDate> {
    // Index of catalog plantations used to resolve each box's plantationId.
    val dPlantationsById = catalog.plantations.associateBy { it.id }
    // Despite the name, this groups plant boxes by delivery-date string, the same key used for
    // subtotals.
    val labelBoxesByDocumentGroupIds = boxes
        .groupBy { it.deliveryDate }
    val result: ArrayList<DCargoBoxesBundleWithDate> = arrayListOf()
    val dateStrings = buildDateStrings()
    val emptyAmount = BigDecimal.ZERO
    dateStrings.forEach { dateStr ->
        val date = ApiUtils.parseDate(dateStr).get()
        subtotals[dateStr]?.let { subtotal ->
            val labelsForDate = labelBoxesByDocumentGroupIds[dateStr]
            val plants = labelsForDate?.map { tPlant ->
                DCargoBoxByPlant(
                    dPlantationsById[tPlant.plantationId]!!,
                    tPlant.isNew,
                    tPlant.fb,
                    tPlant.boxes,
                    null,
                    null,
                    date
                )
            } ?: emptyList()
            result.add(
                DCargoBoxesBundleWithDate(
                    date = date,
                    cargoBoxesByPlantBundle = DCargoBoxesByPlantBundle(
                        boxes = plants,
                        subtotals = subtotal,
                        boxesTotal = subtotal.boxes,
                        fbTotal = emptyAmount
                    )
                )
            )
        } ?: run {
            // if there is no subtotal data for this date, then there are no plants
            result.add(
                DCargoBoxesBundleWithDate(
                    date = date,
                    cargoBoxesByPlantBundle = DCargoBoxesByPlantBundle(
                        boxes = emptyList(),
                        subtotals = TCargoSubtotal(
                            fb = emptyAmount,
                            boxes = emptyMap()
                        ),
                        boxesTotal = emptyMap(),
                        fbTotal = emptyAmount
                    )
                )
            )
        }
    }
    return result.toList()
}

/**
 * With boxes {"hb" to 3, "qb" to 2} the result is "3 HB, 2 QB", in map iteration order. With no
 * boxes, an fb of 1.5 gives the decimalFormat text followed by " FB".
 */
fun DCargoBoxByLabel.formatLabelBoxes(
    decimalFormat: DecimalFormat,
): String = if (boxes.isEmpty()) {
    decimalFormat.format(fb) + " FB"
} else {
    boxes.entries.map { (size, quantity) -> "$quantity ${size.uppercase(Locale.getDefault())}" }.joinToString(", ")
}

/**
 * Uses the same display rule as formatLabelBoxes for label detail rows.
 */
fun DCargoBoxByLabelDetails.formatLabelDetailsBoxes(
    decimalFormat: DecimalFormat
): String = if (boxes.isEmpty()) {
    decimalFormat.format(fb) + " FB"
} else {
    boxes.entries.map { (size, quantity) -> "$quantity ${size.uppercase(Locale.getDefault())}" }.joinToString(", ")
}

/**
 * Uses the same display rule as formatLabelBoxes for plant rows.
 */
fun DCargoBoxByPlant.formatPlantBoxes(
    decimalFormat: DecimalFormat
): String = if (boxes.isEmpty()) {
    decimalFormat.format(fb) + " FB"
} else {
    boxes.entries.map { (size, quantity) -> "$quantity ${size.uppercase(Locale.getDefault())}" }.joinToString(", ")
}

/**
 * Uses the same display rule as formatLabelBoxes for plant detail rows.
 */
fun DCargoBoxByPlantDetails.formatPlantDetailsBoxes(
    decimalFormat: DecimalFormat
): String = if (boxes.isEmpty()) {
    decimalFormat.format(fb) + " FB"
} else {
    boxes.entries.map { (size, quantity) -> "$quantity ${size.uppercase(Locale.getDefault())}" }.joinToString(", ")
}
