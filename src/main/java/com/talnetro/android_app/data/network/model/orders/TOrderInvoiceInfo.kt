/*
 * Holds an invoice's integer id and its date, which is kept as a String rather than a date type.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderInvoiceInfo(
    val invoiceId: Int,
    val invoiceDate: String
)
