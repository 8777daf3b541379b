/*
 * Pairs a list of detail rows with one fb total.
 */
package com.talnetro.android_app.domain.model.documents

import java.math.BigDecimal

data class DCargoBoxWithoutRefDetailsBundle(
    val rows: List<DCargoBoxWithoutRefDetails>,
    val fbTotal: BigDecimal,
)
