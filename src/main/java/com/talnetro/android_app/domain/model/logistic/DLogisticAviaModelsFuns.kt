/*
 * Turns schedule and tariff records into display strings and returns updated copies of the
 * logistic bundles. The formatters pick a day name from a caller-supplied array by a one-based
 * index and cut times to five characters. Each with* function calls copy rather than mutating, and
 * the nested ones rebuild every level from DLogisticTariffsBundle down to
 * DLogisticAvailablePointsBundle.
 */
package com.talnetro.android_app.domain.model.logistic

import com.talnetro.android_app.data.network.model.logistic.TSchedule
import com.talnetro.android_app.data.network.model.logistic.TTariffDetails
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.domain.model.orders.DPoint
import java.math.RoundingMode

/**
 * Day numbers are one-based, so departureDay 1 reads daysOfWeek[0], and values outside
 * 1..daysOfWeek.size throw. A departureTime of "14:30:00" becomes "14:30" and is placed after
 * three spaces, while a null time yields the day name alone.
 */
fun TSchedule.formatDeparture(daysOfWeek: Array<String>): String {
    return if (departureTime != null) {
        val timeStr = if (departureTime.length > 5) {
            departureTime.substring(0, 5)
        } else {
            departureTime
        }
        "${daysOfWeek[departureDay - 1]}   ${timeStr}"
    } else {
        daysOfWeek[departureDay - 1]
    }
}

/**
 * Mirrors formatDeparture using arriveDay and arriveTime, with the same one-based index rule.
 */
fun TSchedule.formatArrival(daysOfWeek: Array<String>): String {
    return if (arriveTime != null) {
        val timeStr = if (arriveTime.length > 5) {
            arriveTime.substring(0, 5)
        } else {
            arriveTime
        }
        "${daysOfWeek[arriveDay - 1]}   ${timeStr}"
    } else {
        daysOfWeek[arriveDay - 1]
    }
}

/**
 * The weight is rounded up to a whole number, so 12.3 prints as 13, followed by boxWeight and a
 * plus sign.
 */
fun TTariffDetails.formatTariffLabel(boxWeight: String): String {
    val perKgPriceStr = valuePerKg
    val weightInt = weight.setScale(0, RoundingMode.UP).toInt()
    return "$perKgPriceStr ($weightInt$boxWeight+)"
}

fun DTariffDetailsBundle.withBoxInfo(boxInfoBundle: DLogisticBoxInfoBundle): DTariffDetailsBundle {
    return this.copy(
        boxInfoBundle = boxInfoBundle
    )
}

fun DLogisticFlowerTypesBundle.withFlowerType(flowerType: TFlowerType): DLogisticFlowerTypesBundle {
    return this.copy(
        sFlowerType = flowerType
    )
}

/**
 * When flowerTypesBundle is null the result stays null and flowerType is dropped.
 */
fun DTariffDetailsBundle.withTariffFlowerType(flowerType: TFlowerType): DTariffDetailsBundle {
    return this.copy(
        flowerTypesBundle = flowerTypesBundle?.withFlowerType(flowerType)
    )
}

fun DLogisticAvailablePointsBundle.withPointFrom(pointFrom: DPoint): DLogisticAvailablePointsBundle {
    return this.copy(
        sPointFrom = pointFrom
    )
}

/**
 * Passes the point down two levels, and resources stays the same instance.
 */
fun DLogisticTariffsBundle.withTariffsPointFrom(pointFrom: DPoint): DLogisticTariffsBundle {
    return this.copy(
        resourceBundle = resourceBundle.withResourcePointFrom(pointFrom)
    )
}

fun DLogisticTariffsResourceBundle.withResourcePointFrom(pointFrom: DPoint): DLogisticTariffsResourceBundle {
    return this.copy(
        points = points.withPointFrom(pointFrom)
    )
}

fun DLogisticAvailablePointsBundle.withPointTo(pointTo: DPoint): DLogisticAvailablePointsBundle {
    return this.copy(
        sPointTo = pointTo
    )
}

fun DLogisticTariffsBundle.withTariffsPointTo(pointTo: DPoint): DLogisticTariffsBundle {
    return this.copy(
        resourceBundle = resourceBundle.withResourcePointTo(pointTo)
    )
}

fun DLogisticTariffsResourceBundle.withResourcePointTo(pointTo: DPoint): DLogisticTariffsResourceBundle {
    return this.copy(
        points = points.withPointTo(pointTo)
    )
}
