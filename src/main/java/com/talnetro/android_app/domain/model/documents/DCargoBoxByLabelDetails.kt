/*
 * Holds one detail row for labelled cargo: awb, hawb, plantation, fb amount, box counts per key,
 * date range and delivery date.
 */
package com.talnetro.android_app.domain.model.documents

import com.talnetro.android_app.data.network.model.orders.TPlantation
import java.math.BigDecimal
import java.util.Date

data class DCargoBoxByLabelDetails(
    val awb: String?,
    val hawb: String?,
    val plantation: TPlantation,
    val fb: BigDecimal,
    val boxes: Map<String, Int>,
    val from: Date?,
    val to: Date?,
    val deliveryDate: Date
)
