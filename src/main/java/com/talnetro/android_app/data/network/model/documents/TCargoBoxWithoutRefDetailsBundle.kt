/*
 * Holds detail rows together with an fbTotal amount and the plant document groups they belong to.
 */
package com.talnetro.android_app.data.network.model.documents

import java.math.BigDecimal

data class TCargoBoxWithoutRefDetailsBundle(
    val rows: List<TCargoBoxWithoutRefDetails>,
    val fbTotal: BigDecimal,
    val documentGroups: List<TPlantDocumentGroup>
)
