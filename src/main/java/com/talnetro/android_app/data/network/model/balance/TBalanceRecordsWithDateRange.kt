/*
 * Pairs balance records with their date range; the nullable flag defaults to null when omitted.
 */
package com.talnetro.android_app.data.network.model.balance

data class TBalanceRecordsWithDateRange(
    val records: List<TBalanceRecord>,
    val dateRange: TBalanceDateRange,
    val initialResultLessThanRequested: Boolean? = null
)
