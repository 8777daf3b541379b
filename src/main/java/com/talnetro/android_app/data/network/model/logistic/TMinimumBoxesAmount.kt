/*
 * Wraps a single BigDecimal value named fb, with no other fields.
 */
package com.talnetro.android_app.data.network.model.logistic

import java.math.BigDecimal

data class TMinimumBoxesAmount(
    val fb: BigDecimal
)
