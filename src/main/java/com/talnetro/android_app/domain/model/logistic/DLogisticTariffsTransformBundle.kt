/*
 * Groups a list of tariffs with a resource bundle so both can be passed around as one value.
 */
package com.talnetro.android_app.domain.model.logistic

import com.talnetro.android_app.data.network.model.logistic.TTariff

data class DLogisticTariffsTransformBundle(
    val tariffs: List<TTariff>,
    val resourceBundle: DLogisticTariffsResourceBundle
)
