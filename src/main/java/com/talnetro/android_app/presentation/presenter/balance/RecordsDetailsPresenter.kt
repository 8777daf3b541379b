/*
 * Loads the details of one balance record. showLoading asks BalanceService for them on the io
 * scheduler and delivers them on the main scheduler to setContent, or calls setError(true) on any
 * failure.
 */
package com.talnetro.android_app.presentation.presenter.balance

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.balance.TBalanceRecordDetails
import com.talnetro.android_app.domain.model.balance.DBalanceRecord
import com.talnetro.android_app.domain.service.BalanceService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE

@SuppressLint("CheckResult")
class RecordsDetailsPresenter(private val balanceService: BalanceService,
                              private val schedulers: RxSchedulers,
                              private val record: DBalanceRecord?): MvpPresenterLUE<TBalanceRecordDetails, Boolean, MvpViewLUE<TBalanceRecordDetails, Boolean>>() {

    /**
     * With record null, both ids become -1. With a record whose customer is null, whose
     * slaveCustomer has id 7 and whose own id is 42, the request is getRecordDetails(7, 42).
     */
    override fun showLoading() {
        super.showLoading()
        // Falls back to the slave customer when the record has no customer.
        balanceService.getRecordDetails(record?.customer?.id ?: record?.slaveCustomer?.id ?: -1, record?.id ?: -1)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({
                setContent(it)
            }, {
                // The error itself is dropped; only the true flag reaches the view.
                setError(true)
            })
    }

}
