/*
 * Holds balance records with their date range, current balance, operations and customers; the
 * last, nullable flag defaults to null.
 */
package com.talnetro.android_app.data.network.model.balance

import com.talnetro.android_app.data.network.model.profile.TUser

data class TBalanceRecordBundle(
    val records: List<TBalanceRecord>,
    val dateRange: TBalanceDateRange,
    val balance: TCurrentBalance,
    val operations: List<TBalanceOperation>,
    val customers: List<TUser>,
    val initialResultLessThanRequested: Boolean? = null
)
