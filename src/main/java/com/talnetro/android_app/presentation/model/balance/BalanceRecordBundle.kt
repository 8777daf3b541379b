/*
 * Carries a balance screen's data as one Parcelable value: balance records, a date range, the
 * current balance, customers and operations.
 */
package com.talnetro.android_app.presentation.model.balance

import android.os.Parcelable
import com.talnetro.android_app.data.network.model.balance.TBalanceOperation
import com.talnetro.android_app.data.network.model.balance.TCurrentBalance
import com.talnetro.android_app.data.network.model.balance.TCustomer
import com.talnetro.android_app.domain.model.balance.DBalanceDateRange
import com.talnetro.android_app.domain.model.balance.DBalanceRecord
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code, so every property type must itself be
 * parcelable.
 */
@Parcelize
data class BalanceRecordBundle(
    val records: List<DBalanceRecord>,

    val dateRange: DBalanceDateRange,

    val currentBalance: TCurrentBalance,

    val customers: List<TCustomer>,

    val operations: List<TBalanceOperation>
) : Parcelable
