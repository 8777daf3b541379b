/*
 * Pairs an integer error code with its message, compared by value.
 */
package com.talnetro.android_app.data.network.model.web

data class GadgetError(
    val code: Int,
    val msg: String
)
