/*
 * Reorders order detail rows by a list of sorting settings, each naming one field and a direction.
 * sortRows runs one stable sort per setting, starting from the last, so earlier settings take
 * precedence and later ones only break ties. Text keys are compared lowercased. Size is compared
 * by a number built from the length and stem count parsed out of the size name.
 */
package com.talnetro.android_app.domain.usecase

import com.talnetro.android_app.data.network.model.auth.SortingDirection
import com.talnetro.android_app.data.network.model.auth.SortingValue
import com.talnetro.android_app.data.network.model.auth.SyncSettingsOrderSortingMainTableItem
import com.talnetro.android_app.data.network.model.auth.direction
import com.talnetro.android_app.data.network.model.auth.value
import com.talnetro.android_app.domain.model.orders.DOrderDetails

import timber.log.Timber

/**
 * Sorts order detail rows by the user's sorting settings.
 */
class SortOrderDetailsUseCase {

    /**
     * A null rows list yields an empty result, and an empty sorting list returns the rows in their
     * input order. Each pass builds a new list rather than reordering the caller's list.
     */
    fun sortRows(
        rows: List<DOrderDetails.Row>?,
        sorting: List<SyncSettingsOrderSortingMainTableItem>
    ): List<DOrderDetails.Row> {
        Timber.d("Sorting: ${sorting.joinToString(", ")}")

        var result = rows.orEmpty()

        // Applied from the last criterion to the first, so the first one takes precedence (sorts are stable)
        sorting.reversed().forEach { sort ->
            when (sort.value()) {
                // Example: for settings [Flower ascending, Size descending], the rows are first
                // sorted by size descending and then by flower ascending, so rows with the same
                // flower keep their size-descending order.
                SortingValue.Flower -> when (sort.direction()) {
                    SortingDirection.Ascending -> result = result.sortByFlowerAsc()
                    SortingDirection.Descending -> result = result.sortByFlowerDesc()
                }

                SortingValue.Sort -> when (sort.direction()) {
                    SortingDirection.Ascending -> result = result.sortBySortAsc()
                    SortingDirection.Descending -> result = result.sortBySortDesc()
                }

                SortingValue.Size -> when (sort.direction()) {
                    SortingDirection.Ascending -> result = result.sortBySizeAsc()
                    SortingDirection.Descending -> result = result.sortBySizeDesc()
                }

                SortingValue.Color -> when (sort.direction()) {
                    SortingDirection.Ascending -> result = result.sortByColorAsc()
                    SortingDirection.Descending -> result = result.sortByColorDesc()
                }

                SortingValue.County -> when (sort.direction()) {
                    SortingDirection.Ascending -> result = result.sortByCountryAsc()
                    SortingDirection.Descending -> result = result.sortByCountryDesc()
                }

                SortingValue.PSO -> when (sort.direction()) {
                    SortingDirection.Ascending -> result = result.sortByPSOAsc()
                    SortingDirection.Descending -> result = result.sortByPSODesc()
                }
            }
        }

        return result
    }

    private fun List<DOrderDetails.Row>.sortByColorAsc(): List<DOrderDetails.Row> {
        // Rows with no color, or a color with no name, get an empty key, so they come first
        // ascending and last descending.
        return sortedBy { it.color?.name?.lowercase() ?: "" }
    }

    private fun List<DOrderDetails.Row>.sortByColorDesc(): List<DOrderDetails.Row> {
        return sortedByDescending { it.color?.name?.lowercase() ?: "" }
    }

    private fun List<DOrderDetails.Row>.sortByCountryAsc(): List<DOrderDetails.Row> {
        return sortedBy { it.countrySort.lowercase() }
    }

    private fun List<DOrderDetails.Row>.sortByCountryDesc(): List<DOrderDetails.Row> {
        return sortedByDescending { it.countrySort.lowercase() }
    }

    private fun List<DOrderDetails.Row>.sortByFlowerAsc(): List<DOrderDetails.Row> {
        // Uses the flower type's short name when it has one, otherwise its full name.
        return sortedBy { it.flowerType.shortName?.lowercase() ?: it.flowerType.name.lowercase() }
    }

    private fun List<DOrderDetails.Row>.sortByFlowerDesc(): List<DOrderDetails.Row> {
        return sortedByDescending { it.flowerType.shortName?.lowercase() ?: it.flowerType.name.lowercase() }
    }

    private fun List<DOrderDetails.Row>.sortByPSOAsc(): List<DOrderDetails.Row> {
        return sortedBy { it.pso }
    }

    private fun List<DOrderDetails.Row>.sortByPSODesc(): List<DOrderDetails.Row> {
        return sortedByDescending { it.pso }
    }

    private fun List<DOrderDetails.Row>.sortBySizeAsc(): List<DOrderDetails.Row> {
        return sortedWith(sizeComparator(isAsc = true))
    }

    private fun List<DOrderDetails.Row>.sortBySizeDesc(): List<DOrderDetails.Row> {
        return sortedWith(sizeComparator(isAsc = false))
    }

    private fun List<DOrderDetails.Row>.sortBySortAsc(): List<DOrderDetails.Row> {
        return sortedBy { it.flowerSort.name.lowercase() }
    }

    private fun List<DOrderDetails.Row>.sortBySortDesc(): List<DOrderDetails.Row> {
        return sortedByDescending { it.flowerSort.name.lowercase() }
    }

    /**
     * Each row becomes one number, length * 100 + stems; "60/10" gives 6010 and "50 20" gives
     * 5020. Length decides first, and stems only break ties while they stay below 100. An
     * unparseable length becomes 999999, giving 99999900, so such rows sort after real sizes when
     * ascending.
     */
    private fun sizeComparator(isAsc: Boolean): Comparator<DOrderDetails.Row> {
        return Comparator { row1, row2 ->
            val (length1, stems1) = parseFlowerSize(row1.flowerSize.name)
            val (length2, stems2) = parseFlowerSize(row2.flowerSize.name)

            val cost1 = length1 * 100 + stems1
            val cost2 = length2 * 100 + stems2
            if (isAsc) {
                cost1.compareTo(cost2)
            } else {
                cost2.compareTo(cost1)
            }
        }
    }

    /**
     * Spaces become slashes and the name is split at the first slash only, so "60 10" and "60/10"
     * both give (60, 10). "40/10/2" gives (40, 0) because "10/2" is not a number. An empty or
     * non-numeric first part gives length 999999, and a missing or non-numeric second part gives 0
     * stems.
     */
    private fun parseFlowerSize(name: String): Pair<Int, Int> {
        val split = name
            .replace(" ", "/")
            .split("/", limit = 2)

        val length = split.getOrNull(0)?.let { it.toIntOrNull() ?: 999999 } ?: 0
        val stems = split.getOrNull(1)?.toIntOrNull() ?: 0
        return length to stems
    }
}
