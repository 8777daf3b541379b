/*
 * One detail row of labelled cargo; awb, hawb, from and to may be null, while the other fields may
 * not.
 */
package com.talnetro.android_app.data.network.model.documents

import java.math.BigDecimal

data class TCargoBoxByLabelDetails(
    val awb: String?,
    val hawb: String?,
    val plantationId: Int,
    val fb: BigDecimal,
    val boxes: Map<String, Int>,
    val from: String?,
    val to: String?,
    val deliveryDate: String
)
