/*
 * Converts raw price data into bundles ready for display. Each of the four extension functions
 * indexes the shared catalog by id, resolves the ids in its receiver's rows to catalog entities,
 * wraps them in domain models and returns them in a fixed order. An id missing from the catalog
 * never drops a row; the matching getUnknown placeholder takes its place. The one exception is
 * flower type ids in the filter lists, which are skipped instead. The catalog, points and users
 * pass through unchanged.
 */
package com.talnetro.android_app.presentation.model.prices

import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.domain.model.prices.DFlowerSortDetails
import com.talnetro.android_app.domain.model.prices.DPlantation
import com.talnetro.android_app.domain.model.prices.DPlantationDetails
import java.math.BigDecimal
import java.util.Date
import java.util.Locale

fun PlantationSemiBundle.toPlantationBundle(): PlantationBundle {
    // Each catalog list is keyed by id once, so every row lookup below is a map read rather than a
    // list scan; if ids repeat, associateBy keeps the last element.
    val allFlowerTypes = catalog.flowerTypes.associateBy { it.id }
    val allSizes = catalog.sizes.associateBy { it.id }
    val allCountries = catalog.countries.associateBy { it.id }
    val allPlantations = catalog.plantations.associateBy { it.id }

    // mapNotNull drops ids the catalog lacks, so this filter list can be shorter than
    // flowerTypesIds; it is ordered by the catalog position field.
    val flowerTypes = flowerTypesIds.mapNotNull { allFlowerTypes[it] }.sortedBy { it.position }
    // The local name shadows the receiver property only after this line; the initializer still
    // reads the receiver's rows. Rows are ordered by most recent lastBuy, then by more flower
    // sorts, so with equal lastBuy a plantation with 9 sorts precedes one with 4.
    val summaries = summaries.map { plantation ->
        val d = allPlantations[plantation.plantationId]
            ?: TPlantation.getUnknownTPlantation(plantation.plantationId)
        // When parseDate yields nothing for lastBuy, Date() (the current time) is used, so such a
        // plantation sorts among the most recent buys.
        DPlantation(
            d,
            allCountries[d.countryId] ?: TCountry.getUnknownTCountry(d.countryId),
            allSizes[plantation.minFlowerSizeId]
                ?: TFlowerSize.getUnknownTFlowerSize(plantation.minFlowerSizeId),
            allSizes[plantation.maxFlowerSizeId]
                ?: TFlowerSize.getUnknownTFlowerSize(plantation.maxFlowerSizeId),
            ApiUtils.parseDate(plantation.lastBuy)
                .orElseGet { Date() },
            plantation.flowerSortsCount
        )
    }.sortedWith(
        compareByDescending<DPlantation> { it.lastBuy }
            .thenByDescending { it.flowerSortsCount }
    )

    return PlantationBundle(summaries, flowerTypes, catalog)
}

fun PlantationDetailsSemiBundle.toPlantationDetailsBundle(): PlantationDetailsBundle {
    val allFlowerTypes = catalog.flowerTypes.associateBy { it.id }
    val allFlowerSort = catalog.sorts.associateBy { it.id }
    val allFlowerColors = catalog.colors.associateBy { it.id }
    val allSizes = catalog.sizes.associateBy { it.id }

    // Ordering is by purchasePercentPerFlowerType descending, with null counted as zero, then by
    // sort name, case-folded in the default locale, then by size position, falling back to the
    // size id when position is null.
    val details = details
        .map { plantationDetails ->
            val flowerSort = allFlowerSort[plantationDetails.flowerSortId]
                ?: TFlowerSort.getUnknownTFlowerSort(plantationDetails.flowerSortId)
            // updatedAt becomes a dd.MM.yyyy string; if it cannot be parsed, today's date is shown
            // instead.
            DPlantationDetails(
                DFlowerSort(
                    flowerSort,
                    allFlowerTypes[flowerSort.flowerTypeId]
                        ?: TFlowerType.getUnknownTFlowerType(flowerSort.flowerTypeId),
                    allFlowerColors[flowerSort.flowerColorId]
                        ?: TFlowerColor.getUnknownTFlowerColor(flowerSort.flowerColorId)
                ),
                allSizes[plantationDetails.flowerSizeId]
                    ?: TFlowerSize.getUnknownTFlowerSize(plantationDetails.flowerSizeId),
                plantationDetails.customerPrice,
                ApiUtils.parseDate(plantationDetails.updatedAt).orElseGet { Date() }
                    .formatDate("dd.MM.yyyy")
            )
        }
        .sortedWith(
            compareByDescending { plantations: DPlantationDetails ->
                plantations.flower.flowerSort.purchasePercentPerFlowerType ?: BigDecimal.ZERO
            }
                .thenBy { plantations: DPlantationDetails ->
                    plantations.flower.flowerSort.name.lowercase(Locale.getDefault())
                }
                .thenBy { plantations: DPlantationDetails ->
                    plantations.flowerSize.position ?: plantations.flowerSize.id
                }
        )
    // Holds one size per detail row, so a size appears once for each row that uses it; the list is
    // ordered by position, or by id when position is null.
    val sizes = details
        .map { it.flowerSize }
        .toList()
        .sortedWith(compareBy { size: TFlowerSize -> size.position ?: size.id })

    return PlantationDetailsBundle(details, sizes, points, users)
}

fun FlowerSortSemiBundle.toFlowerSortBundle(): FlowerSortBundle {
    val allFlowerTypes = catalog.flowerTypes.associateBy { it.id }
    val allFlowerSorts = catalog.sorts.associateBy { it.id }
    val allFlowerColors = catalog.colors.associateBy { it.id }
    val allSizes = catalog.sizes.associateBy { it.id }
    val allCountries = catalog.countries.associateBy { it.id }

    val flowerTypes = flowerTypesIds.mapNotNull { allFlowerTypes[it] }.sortedBy { it.position }
    // Summaries are ordered by purchasePercent, highest first.
    val summaries = summaries.map { sort ->
        val f = allFlowerSorts[sort.flowerSortId]
            ?: TFlowerSort.getUnknownTFlowerSort(sort.flowerSortId)
        val type =
            allFlowerTypes[f.flowerTypeId]
                ?: TFlowerType.getUnknownTFlowerType(f.flowerTypeId)
        // The fully qualified name is needed because the imported DFlowerSort is the orders model,
        // which is wrapped here inside the prices model of the same name.
        com.talnetro.android_app.domain.model.prices.DFlowerSort(
            DFlowerSort(
                f,
                type,
                allFlowerColors[f.flowerColorId]
                    ?: TFlowerColor.getUnknownTFlowerColor(f.flowerColorId)
            ),
            allSizes[sort.minFlowerSizeId]
                ?: TFlowerSize.getUnknownTFlowerSize(sort.minFlowerSizeId),
            allSizes[sort.maxFlowerSizeId]
                ?: TFlowerSize.getUnknownTFlowerSize(sort.maxFlowerSizeId),
            sort.countryIds
                .map {
                    // Unknown country ids become placeholders rather than being dropped, and the
                    // resulting list is ordered by id.
                    allCountries[it] ?: TCountry.getUnknownTCountry(it)
                }
                .sortedBy { it.id },
            sort.purchasePercent
        )
    }
        .sortedWith(compareByDescending { it.purchasePercent })
    return FlowerSortBundle(summaries, flowerTypes, catalog)
}

fun FlowerSortDetailsSemiBundle.toFlowerSortDetailsBundle(): FlowerSortDetailsBundle {
    val allPlantations =
        catalog.plantations.associateBy { it.id }
    val allSizes =
        catalog.sizes.associateBy { it.id }
    val allCountries =
        catalog.countries.associateBy { it.id }

    // Each detail row expands into one entry per plantation id, all sharing its size, price and
    // country; for example, plantationIds [7, 9] yields two entries, and an empty list yields
    // none. Entries are then ordered by plantation purchasePercent descending (null as zero), then
    // by plantation name, then by customerPrice.
    val details = details
        .flatMap { sort ->
            val country =
                allCountries[sort.countryId]
                    ?: TCountry.getUnknownTCountry(sort.countryId)
            val size =
                allSizes[sort.flowerSizeId]
                    ?: TFlowerSize.getUnknownTFlowerSize(sort.flowerSizeId)

            sort.plantationIds.map { plantation ->
                DFlowerSortDetails(
                    size, sort.customerPrice, country,
                    allPlantations[plantation]
                        ?: TPlantation.getUnknownTPlantation(plantation)
                )
            }
        }
        .sortedWith(
            compareByDescending { plantations: DFlowerSortDetails ->
                plantations.plantation.purchasePercent ?: BigDecimal.ZERO
            }
                .thenBy { plantations: DFlowerSortDetails -> plantations.plantation.name }
                .thenBy { plantations: DFlowerSortDetails -> plantations.customerPrice }
        )
    // Unlike the plantation details sizes, there is no id fallback here; sortedBy puts sizes with
    // a null position first.
    val sizes = details
        .map { it.flowerSize }
        .toList()
        .sortedBy { it.position }

    return FlowerSortDetailsBundle(details, sizes, points, users)
}
