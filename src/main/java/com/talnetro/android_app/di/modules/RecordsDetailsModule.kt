/*
 * Keeps an optional balance record and passes it, last, to a new RecordsDetailsPresenter along
 * with the balance service and schedulers.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.model.balance.DBalanceRecord
import com.talnetro.android_app.domain.service.BalanceService
import com.talnetro.android_app.presentation.presenter.balance.RecordsDetailsPresenter

/**
 * record may be null and is forwarded without checks.
 */
class RecordsDetailsModule(private val record: DBalanceRecord?) {

    fun createRecordsDetailsPresenter(
        balanceService: BalanceService,
        rxSchedulers: RxSchedulers
    ) = RecordsDetailsPresenter(balanceService, rxSchedulers, record)
}
