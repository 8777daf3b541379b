/*
 * Pairs a size id with a stem count, both plain ints.
 */
package com.talnetro.android_app.data.network.model.logistic

data class TAverageStemsAmount(
    val sizeId: Int,
    val stems: Int
)
