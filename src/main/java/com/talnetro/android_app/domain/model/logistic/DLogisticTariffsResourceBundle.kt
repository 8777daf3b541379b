/*
 * Joins the points bundle, which withResourcePointFrom and withResourcePointTo replace, with a
 * DLogisticResourceBundle that they keep.
 */
package com.talnetro.android_app.domain.model.logistic

data class DLogisticTariffsResourceBundle(
    val points: DLogisticAvailablePointsBundle,
    val resources: DLogisticResourceBundle
)
