/*
 * Bundles detail rows with fbTotal and boxesTotal; the totals are stored as given and are not
 * computed from the rows here.
 */
package com.talnetro.android_app.data.network.model.documents

import java.math.BigDecimal

data class TCargoBoxByLabelDetailsBundle(
    val rows: List<TCargoBoxByLabelDetails>,
    val fbTotal: BigDecimal,
    val boxesTotal: Map<String, Int>
)
