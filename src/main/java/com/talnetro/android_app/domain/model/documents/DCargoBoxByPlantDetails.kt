/*
 * Holds one detail row for cargo grouped by plant: awb, hawb, fb amount, box counts per key,
 * label, new flag, document group and dates.
 */
package com.talnetro.android_app.domain.model.documents

import com.talnetro.android_app.data.network.model.documents.TPlantDocumentGroup
import java.math.BigDecimal
import java.util.Date

data class DCargoBoxByPlantDetails(
    val awb: String?,
    val hawb: String?,
    val fb: BigDecimal,
    val boxes: Map<String, Int>,
    val label: String,
    val isNew: Boolean,
    val documentGroup: TPlantDocumentGroup,
    val from: Date?,
    val to: Date?,
    val deliveryDate: Date
)
