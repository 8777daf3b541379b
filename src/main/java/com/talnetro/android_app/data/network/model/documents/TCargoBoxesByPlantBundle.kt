/*
 * Holds plant boxes with string-keyed subtotals and box counts plus an fbTotal, but no document
 * groups.
 */
package com.talnetro.android_app.data.network.model.documents

import java.math.BigDecimal

data class TCargoBoxesByPlantBundle(
    val boxes: List<TCargoBoxByPlant>,
    val subtotals: Map<String, TCargoSubtotal>,
    val fbTotal: BigDecimal,
    val boxesTotal: Map<String, Int>,
)
