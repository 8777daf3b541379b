/*
 * Extension functions that turn logistic domain bundles into display-ready bundles. Each builds an
 * id-keyed map once and resolves foreign ids through it. A failed lookup yields a null field,
 * except for points, where the entry is dropped.
 */
package com.talnetro.android_app.domain.mapper

import com.talnetro.android_app.domain.model.logistic.DAverageStemsAmount
import com.talnetro.android_app.domain.model.logistic.DLogisticAvailablePointsBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticBoxInfoBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticBoxTransformBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticResourceBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticTariffsBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticTariffsTransformBundle
import com.talnetro.android_app.domain.model.logistic.DTariff
import com.talnetro.android_app.domain.model.orders.DPoint

fun DLogisticResourceBundle.toAvailablePointsBundle(): DLogisticAvailablePointsBundle {
    val allPoints = points.associateBy { it.id }
    val countries = catalog.countries.associateBy { it.id }
    // Ids with no matching point are discarded, and the result is ordered by point id, not by
    // input order. For example, ids [7, 3, 99] with only points 3 and 7 known give [3, 7]. A point
    // whose countryId is not in the catalog gets a null country.
    val pointsFrom = availablePoints.pointIdsFrom.mapNotNull { allPoints[it] }.sortedBy { it.id }
        .map { DPoint(it.id, countries[it.countryId], it.name, it.shortName) }
    val pointsTo = availablePoints.pointIdsTo.mapNotNull { allPoints[it] }.sortedBy { it.id }
        .map { DPoint(it.id, countries[it.countryId], it.name, it.shortName) }

    // The preselected point is the one with the lowest id, or null when its list is empty.
    return DLogisticAvailablePointsBundle(
        pointsFrom = pointsFrom,
        pointsTo = pointsTo,
        sPointFrom = pointsFrom.firstOrNull(),
        sPointTo = pointsTo.firstOrNull()
    )
}

/**
 * A null averageStemsAmounts stays null rather than becoming an empty list.
 */
fun DLogisticBoxTransformBundle.toBoxInfoBundle(): DLogisticBoxInfoBundle {
    // A null availableSizes gives an empty map, so every size resolves to null.
    val flowerSizesMap = availableSizes?.associateBy { it.id } ?: emptyMap()
    return DLogisticBoxInfoBundle(
        boxTypeWeight = boxTypeWeight,
        minimumBoxesAmount = minimumBoxesAmount,
        averageStemsAmounts = averageStemsAmounts?.map {
            DAverageStemsAmount(size = flowerSizesMap[it.sizeId], stems = it.stems)
        }
    )
}

fun DLogisticTariffsTransformBundle.toTariffsBundle(): DLogisticTariffsBundle {
    // A tariff whose airlineId is not among the resource airlines gets a null airline.
    val allAirlines = resourceBundle.resources.airlines.associateBy { it.id }
    return DLogisticTariffsBundle(
        tariffs = tariffs.map {
            DTariff(
                id = it.id,
                airline = allAirlines[it.airlineId],
                arriveDays = it.arriveDays,
                prices = it.prices
            )
        },
        resourceBundle = resourceBundle
    )
}
