/*
 * Bundles boxes with string-keyed subtotals and box counts, an fbTotal amount and plant document
 * groups.
 */
package com.talnetro.android_app.data.network.model.documents

import java.math.BigDecimal

data class TCargoBoxesByLabelBundle(
    val boxes: List<TCargoBoxByLabel>,
    val subtotals: Map<String, TCargoSubtotal>,
    val fbTotal: BigDecimal,
    val boxesTotal: Map<String, Int>,
    val documentGroups: List<TPlantDocumentGroup>
)
