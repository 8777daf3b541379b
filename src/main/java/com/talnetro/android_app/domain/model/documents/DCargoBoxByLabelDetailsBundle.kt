/*
 * Groups detail rows with an fb total and per-key box totals.
 */
package com.talnetro.android_app.domain.model.documents

import java.math.BigDecimal

data class DCargoBoxByLabelDetailsBundle(
    val rows: List<DCargoBoxByLabelDetails>,
    val fbTotal: BigDecimal,
    val boxesTotal: Map<String, Int>
)
