/*
 * Turns order data into the shapes the order screens use. Two small helpers copy an argument or
 * bundle object with a new row. The catalog builder indexes the network catalog's entity lists by
 * id and walks every plantation-to-sort pair. It resolves each pair to its plantation, country,
 * sort, type and color and files them into MultiMaps, which it converts to list maps for the
 * resulting DSortsCatalog. The onlyActive flag decides which relations and entity lists drop
 * explicitly inactive entries.
 */
package com.talnetro.android_app.domain.model.orders

import com.talnetro.android_app.MultiMap
import com.talnetro.android_app.data.network.model.orders.TAvailableSortsCatalog
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.presentation.model.orders.OrderRowArguments
import com.talnetro.android_app.presentation.model.orders.OrderRowBundle

/**
 * Passes every field through unchanged except row, which is replaced by the given one; the
 * receiver itself is not modified.
 */
fun OrderRowArguments.withRow(row: DOrderDetails.Row): OrderRowArguments =
    OrderRowArguments(
        headId, headDate, truck, point, row,
        customer, status, orderState, maxAllowedFB, orderFB, name
    )

/**
 * Keeps the catalog and box data of the receiver and swaps only the row.
 */
fun OrderRowBundle.withRowBundle(row: DOrderDetails.Row): OrderRowBundle =
    OrderRowBundle(sortsCatalog, boxPieces, boxDistribution, row)

fun TAvailableSortsCatalog.buildSortsCatalog(
    onlyActive: Boolean
): DSortsCatalog {
    // Id lookups used to resolve the pair ids below; for duplicate ids associateBy keeps the last
    // element.
    val plantationMap = plantations.associateBy { it.id }
    val countryMap = countries.associateBy { it.id }
    val flowerTypeMap = flowerTypes.associateBy { it.id }
    val flowerSortsMap = flowerSorts.associateBy { it.id }
    val flowerColorsMap = flowerColors.associateBy { it.id }

    val typeToSorts = MultiMap<Int, TFlowerSort>()
    val typeToColors = MultiMap<Int, TFlowerColor>()
    val typeToPlantations = MultiMap<Int, TPlantation>()
    val typeToCountries = MultiMap<Int, TCountry>()
    val colorToSorts = MultiMap<Int, TFlowerSort>()
    val countryToSorts = MultiMap<Int, TFlowerSort>()
    val countryToPlantations = MultiMap<Int, TPlantation>()
    val sortToCountries = MultiMap<Int, TCountry>()
    val sortToColors = MultiMap<Int, TFlowerColor>()
    val plantationToCountries = MultiMap<Int, TCountry>()
    val plantationToSorts = MultiMap<Int, TFlowerSort>()
    val sortToPlantations = MultiMap<Int, TPlantation>()
    val flowerSizesMap = MultiMap<Int, TFlowerSize>()

    // Flattens plantation id to sort-id set into pairs, e.g. {1: {10, 11}} becomes (1, 10) and (1,
    // 11); a key with a null set contributes no pairs.
    plantationIdToFlowerSortIds.keys.flatMap { plantationId ->
        (plantationIdToFlowerSortIds[plantationId] ?: emptySet()).toList().map { flowerSortId ->
            plantationId to flowerSortId
        }
    }.forEach { (plantationId, flowerSortId) ->
        val plantation = plantationMap[plantationId] ?: TPlantation.getUnknownTPlantation(plantationId)
        val country = countryMap[plantation.countryId] ?: TCountry.getUnknownTCountry(plantation.countryId)
        val sort = flowerSortsMap[flowerSortId] ?: TFlowerSort.getUnknownTFlowerSort(flowerSortId)
        val type = flowerTypeMap[sort.flowerTypeId] ?: TFlowerType.getUnknownTFlowerType(sort.flowerTypeId)
        val color = flowerColorsMap[sort.flowerColorId] ?: TFlowerColor.getUnknownTFlowerColor(sort.flowerColorId)
        // The check is active != false, so a null active counts as active; with onlyActive only an
        // explicit false excludes the entry.
        if (!onlyActive || plantation.active != false) {
            plantationToCountries.add(plantationId, country)
            plantationToSorts.add(plantationId, sort)

        }
        // Only the sort's own flag gates the sort-keyed maps. An inactive sort can still be listed
        // under an active plantation or type.
        if (!onlyActive || sort.active != false) {
            sortToCountries.add(flowerSortId, country)
            sortToPlantations.add(flowerSortId, plantation)
            sortToColors.add(flowerSortId, color)
        }
        if (!onlyActive || type.active != false) {
            typeToSorts.add(type.id, sort)
            typeToColors.add(type.id, color)
            typeToCountries.add(type.id, country)
            typeToPlantations.add(type.id, plantation)
        }
        // These three maps get no activity check, so they may hold inactive sorts and plantations
        // even when onlyActive is set.
        colorToSorts.add(color.id, sort)
        countryToSorts.add(country.id, sort)
        countryToPlantations.add(country.id, plantation)

    }
    flowerSizes.filter { !onlyActive || it.active != false }.forEach {
        // Sizes with no flower type id are grouped under key 0.
        flowerSizesMap.add(it.flowerTypeId ?: 0, it)
    }
    // Colors and countries are passed unfiltered, and flower types are ordered by position.
    return DSortsCatalog(
        hash,
        flowerSizeIdToMixFlowerSizeIds,
        flowerSizesMap.toListMap(),
        typeToSorts.toListMap(),
        typeToCountries.toListMap(),
        countryToSorts.toListMap(),
        typeToPlantations.toListMap(),
        sortToCountries.toListMap(),
        plantationToSorts.toListMap(),
        countryToPlantations.toListMap(),
        sortToPlantations.toListMap(),
        plantationToCountries.toListMap(),
        colorToSorts.toListMap(),
        typeToColors.toListMap(),
        sortToColors.toListMap(),
        flowerSorts.filter { !onlyActive || it.active != false },
        flowerTypes.filter { !onlyActive || it.active != false }.sortedBy { it.position },
        flowerSizes.filter { !onlyActive || it.active != false },
        flowerColors,
        plantations.filter { !onlyActive || it.active != false },
        countries
    )
}
