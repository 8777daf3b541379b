/*
 * Holds one detail row that pairs a label and date with a plantation, a BigDecimal fb amount and a
 * document group.
 */
package com.talnetro.android_app.domain.model.documents

import com.talnetro.android_app.data.network.model.documents.TPlantDocumentGroup
import com.talnetro.android_app.data.network.model.orders.TPlantation
import java.math.BigDecimal
import java.util.Date

data class DCargoBoxWithoutRefDetails(
    val label: String,
    val date: Date,
    val plantation: TPlantation,
    val fb: BigDecimal,
    val documentGroup: TPlantDocumentGroup
)
