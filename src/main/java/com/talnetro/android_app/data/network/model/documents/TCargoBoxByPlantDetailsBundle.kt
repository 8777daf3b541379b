/*
 * Groups detail rows together with fbTotal and boxesTotal figures and the plant document groups
 * they refer to.
 */
package com.talnetro.android_app.data.network.model.documents

import java.math.BigDecimal

data class TCargoBoxByPlantDetailsBundle(
    val rows: List<TCargoBoxByPlantDetails>,
    val fbTotal: BigDecimal,
    val boxesTotal: Map<String, Int>,
    val documentGroups: List<TPlantDocumentGroup>
)
