/*
 * Holds one plantation's cargo entry: an fb amount, per-key box counts, optional from/to values
 * and a delivery date.
 */
package com.talnetro.android_app.data.network.model.documents

import java.math.BigDecimal

data class TCargoBoxByPlant(
    val plantationId: Int,
    val isNew: Boolean,
    val fb: BigDecimal,
    val boxes: Map<String, Int>,
    val from: String?,
    val to: String?,
    val deliveryDate: String
)
