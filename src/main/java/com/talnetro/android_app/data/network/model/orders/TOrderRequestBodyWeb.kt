/*
 * Order query body in which dateFrom is required, ordStatuses defaults to the string "1,2", and
 * the remaining fields default to null.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderRequestBodyWeb
    (
        val dateFrom: String,
        val dateTo: String?,
        val ordStatuses : String = "1,2",
        val orderCount: Int? = null,
        val ordSorting: String? = null
    )
