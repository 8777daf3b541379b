/*
 * Loads the customer bundle for the balance list. When loading starts, it fetches from
 * BalanceService on the io scheduler. On the main scheduler it then passes the result to
 * setContent, or logs the failure and calls setError with no payload.
 */
package com.talnetro.android_app.presentation.presenter.balance

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.BalanceService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.balance.DCustomerBundle
import timber.log.Timber

/**
 * The Disposable returned by subscribe is discarded, which this suppression allows; each
 * showLoading call starts a fresh request.
 */
@SuppressLint("CheckResult")
class BalanceListPresenter(private val service: BalanceService, private val schedulers: RxSchedulers): MvpPresenterLUE<DCustomerBundle, Void?, MvpViewLUE<DCustomerBundle, Void?>>() {
    override fun showLoading() {
        super.showLoading()
        service.getSlavesBundle()
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({
                Timber.d("content loaded")
                setContent(it)
            }, {
                Timber.e(it, "error while getting content")
                setError(null)
            })
    }
}
