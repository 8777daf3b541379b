/*
 * Pairs the DTariff list with the resource bundle that the point updaters rewrite.
 */
package com.talnetro.android_app.domain.model.logistic

data class DLogisticTariffsBundle(
    val tariffs: List<DTariff>,
    val resourceBundle: DLogisticTariffsResourceBundle
)
