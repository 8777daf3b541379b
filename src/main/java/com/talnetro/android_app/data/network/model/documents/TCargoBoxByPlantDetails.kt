/*
 * Describes one labelled cargo row with nullable awb and hawb values, an fb amount, per-key box
 * counts and its document group id.
 */
package com.talnetro.android_app.data.network.model.documents

import java.math.BigDecimal

data class TCargoBoxByPlantDetails(
    val awb: String?,
    val hawb: String?,
    val fb: BigDecimal,
    val boxes: Map<String, Int>,
    val label: String,
    val isNew: Boolean,
    val documentGroupId: Int,
    val from: String?,
    val to: String?,
    val deliveryDate: String
)
