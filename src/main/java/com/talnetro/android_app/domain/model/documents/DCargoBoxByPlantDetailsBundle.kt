/*
 * Groups per-plant detail rows with an fb total and per-key box counts.
 */
package com.talnetro.android_app.domain.model.documents

import java.math.BigDecimal

data class DCargoBoxByPlantDetailsBundle(
    val rows: List<DCargoBoxByPlantDetails>,
    val fbTotal: BigDecimal,
    val boxesTotal: Map<String, Int>
)
