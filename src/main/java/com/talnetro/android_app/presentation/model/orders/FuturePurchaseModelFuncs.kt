/*
 * Turns raw future-purchase records into a FuturePurchaseBundle by resolving each record's ids
 * against the sorts catalog and then grouping the resolved rows. Both functions build the same id
 * lookup maps and the same resolved list. buildBundleBySort groups by flower sort and passes an
 * empty plantation map. buildBundleByPlantation groups by plantation and passes an empty flower
 * map. In both, the requested flower types are resolved and ordered by position.
 */
package com.talnetro.android_app.presentation.model.orders

import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TFuturePurchase
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.domain.model.orders.DFuturePurchase
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import java.math.RoundingMode

fun List<TFuturePurchase>.buildBundleBySort(
    catalog: DSortsCatalog,
    flowerTypeIds: List<Int>
): FuturePurchaseBundle {
    // Lookup maps keyed by id. If a catalog holds repeated ids, associateBy keeps the last entry.
    val flowerTypeById = catalog.flowerTypes.associateBy { it.id }
    val flowerSortById = catalog.sorts.associateBy { it.id }
    val flowerColorById = catalog.colors.associateBy { it.id }
    val flowerSizeById = catalog.sizes.associateBy { it.id }
    val countryById = catalog.countries.associateBy { it.id }
    val plantationById = catalog.plantations.associateBy { it.id }

    val mappedList = map {

        // A record whose id is missing from the catalog is not dropped: the getUnknown factory
        // builds a value for that id. Country is looked up through the resolved plantation's
        // countryId, not through a field of the record.
        val plantation = plantationById[it.plantationId] ?: TPlantation.getUnknownTPlantation(it.plantationId)
        val country = countryById[plantation.countryId] ?: TCountry.getUnknownTCountry(plantation.countryId)
        val sort = flowerSortById[it.flowerSortId] ?: TFlowerSort.getUnknownTFlowerSort(it.flowerSortId)
        // Type and color come from the resolved sort, not from the purchase record itself.
        val type = flowerTypeById[sort.flowerTypeId] ?: TFlowerType.getUnknownTFlowerType(sort.flowerTypeId)
        val color = flowerColorById[sort.flowerColorId] ?: TFlowerColor.getUnknownTFlowerColor(sort.flowerColorId)
        val size = flowerSizeById[it.flowerSizeId] ?: TFlowerSize.getUnknownTFlowerSize(it.flowerSizeId)
        // This value is the grouping key below, so records with equal DFlowerSort values are
        // merged into one group.
        val flower = DFlowerSort(
            sort,
            type,
            color
        )
        DFuturePurchase(plantation, country, flower, size, it.customerPrice, it.customersBought)
    }

    // Ids absent from the catalog are skipped by mapNotNull, and the requested order is replaced
    // by position order. For example, ids [5, 9] with 9 missing yield only type 5.
    val flowerTypes = flowerTypeIds
        .mapNotNull { flowerTypeById[it] }
        .sortedBy { it.position }
    // groupBy never creates an empty group, so reduce always has at least one element. Sizes are
    // ordered by position, falling back to id when position is null. Countries are not
    // deduplicated here, so there is one entry per record. Prices are rounded to two decimals with
    // HALF_UP (1.235 becomes 1.24) and then sorted ascending.
    val groupByFlower: Map<DFlowerSort, FuturePurchase> =
        mappedList.groupBy { it.flower }.mapValues { entry ->
            FuturePurchase(
                entry.value.map { it.flowerSize }.sortedBy { it.position ?: it.id },
                entry.value.map { it.country }.sortedBy { it.id },
                entry.value.map { it.customersBought }.reduce { acc, it -> acc + it },
                entry.value.map { it.price.setScale(2, RoundingMode.HALF_UP) }.sorted())
        }
    val groupByPlantation: Map<TPlantation, FuturePurchase> = emptyMap() // not used here
    return FuturePurchaseBundle(flowerTypes, groupByFlower, groupByPlantation, mappedList)
}

/**
 * Repeats the resolution steps of buildBundleBySort, so a change to one mapping usually has to be
 * made in both functions.
 */
fun List<TFuturePurchase>.buildBundleByPlantation(
    catalog: DSortsCatalog,
    flowerTypeIds: List<Int>
): FuturePurchaseBundle {
    val flowerTypeById = catalog.flowerTypes.associateBy { it.id }
    val flowerSortById = catalog.sorts.associateBy { it.id }
    val flowerColorById = catalog.colors.associateBy { it.id }
    val flowerSizeById = catalog.sizes.associateBy { it.id }
    val countryById = catalog.countries.associateBy { it.id }
    val plantationById = catalog.plantations.associateBy { it.id }

    val mappedList = map {

        val plantation = plantationById[it.plantationId] ?: TPlantation.getUnknownTPlantation(it.plantationId)
        val country = countryById[plantation.countryId] ?: TCountry.getUnknownTCountry(plantation.countryId)
        val sort = flowerSortById[it.flowerSortId] ?: TFlowerSort.getUnknownTFlowerSort(it.flowerSortId)
        val type = flowerTypeById[sort.flowerTypeId] ?: TFlowerType.getUnknownTFlowerType(sort.flowerTypeId)
        val color = flowerColorById[sort.flowerColorId] ?: TFlowerColor.getUnknownTFlowerColor(sort.flowerColorId)
        val size = flowerSizeById[it.flowerSizeId] ?: TFlowerSize.getUnknownTFlowerSize(it.flowerSizeId)
        val flower = DFlowerSort(
            sort,
            type,
            color
        )
        DFuturePurchase(plantation, country, flower, size, it.customerPrice, it.customersBought)
    }

    val flowerTypes = flowerTypeIds
        .mapNotNull { flowerTypeById[it] }
        .sortedBy { it.position }
    // Same aggregation as in buildBundleBySort, but keyed by plantation, and the countries are
    // passed through distinct before sorting by id. Sizes are kept with one entry per record.
    val groupByPlantation: Map<TPlantation, FuturePurchase> =
        mappedList.groupBy { it.plantation }.mapValues { entry ->
            FuturePurchase(
                entry.value.map { it.flowerSize }.sortedBy { it.position ?: it.id },
                entry.value.map { it.country }.distinct().sortedBy { it.id },
                entry.value.map { it.customersBought }.reduce { acc, it -> acc + it },
                entry.value.map { it.price.setScale(2, RoundingMode.HALF_UP) }.sorted())
        }
    val groupByFlower: Map<DFlowerSort, FuturePurchase> = emptyMap() // not used here
    return FuturePurchaseBundle(flowerTypes, groupByFlower, groupByPlantation, mappedList)
}
