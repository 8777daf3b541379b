/*
 * Wraps one TOrderCreateResult in a result property and adds no other fields.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderCreateResultResponse(
    val result: TOrderCreateResult
)
