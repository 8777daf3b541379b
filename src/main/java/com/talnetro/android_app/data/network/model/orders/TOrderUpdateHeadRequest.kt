/*
 * Wraps a single TOrderUpdateHead as the request body's head property.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderUpdateHeadRequest(
    val head: TOrderUpdateHead
)
