/*
 * Wraps one TOrderRecomParams under the single field named result.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderRecomParamsResult(
    val result : TOrderRecomParams,
)
