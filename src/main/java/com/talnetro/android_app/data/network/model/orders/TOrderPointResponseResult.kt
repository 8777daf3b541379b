/*
 * Wraps one TOrderPointResponse under the single field named result.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderPointResponseResult(
    val result : TOrderPointResponse,
)
