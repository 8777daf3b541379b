/*
 * Groups optional flower-type, box-info and airline-info bundles; any bundle left unset defaults
 * to null.
 */
package com.talnetro.android_app.domain.model.logistic

data class DTariffDetailsBundle(
    val flowerTypesBundle: DLogisticFlowerTypesBundle? = null,
    val boxInfoBundle: DLogisticBoxInfoBundle? = null,
    val airlineInfoBundle: DLogisticAirlineInfoBundle? = null,
)
