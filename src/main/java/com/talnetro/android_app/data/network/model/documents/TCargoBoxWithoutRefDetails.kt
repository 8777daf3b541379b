/*
 * Holds one labelled, dated entry with a plantation id, an fb amount and a document group id.
 */
package com.talnetro.android_app.data.network.model.documents

import java.math.BigDecimal

data class TCargoBoxWithoutRefDetails(
    val label: String,
    val date: String,
    val plantationId: Int,
    val fb: BigDecimal,
    val documentGroupId: Int
)
