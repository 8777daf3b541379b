/*
 * Summarises cargo boxes under one label; boxes maps string keys to counts, and no field is
 * nullable.
 */
package com.talnetro.android_app.data.network.model.documents

import java.math.BigDecimal

data class TCargoBoxByLabel(
    val label: String,
    val isNew: Boolean,
    val fb: BigDecimal,
    val boxes: Map<String, Int>,
    val from: String,
    val to: String,
    val deliveryDate: String,
    val documentGroupId: Int
)
