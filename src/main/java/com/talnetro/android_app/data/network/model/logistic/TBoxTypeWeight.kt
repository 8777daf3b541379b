/*
 * Pairs a box type id with a weight kept as a BigDecimal.
 */
package com.talnetro.android_app.data.network.model.logistic

import java.math.BigDecimal

data class TBoxTypeWeight(
    val boxTypeId: Int,
    val weight: BigDecimal
)
