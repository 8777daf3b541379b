/*
 * Loads the market bundle on the io scheduler and delivers it on the main thread to the base
 * presenter's content state, or sets the error state when loading fails. showLoading sets the base
 * loading state first and then starts the load.
 */
package com.talnetro.android_app.presentation.presenter.market

import android.annotation.SuppressLint

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.market.MarketBundle

import io.reactivex.functions.Consumer

import timber.log.Timber

@SuppressLint("CheckResult")
class MarketSlidePresenter(
    private val marketService: MarketService,
    private val schedulers: RxSchedulers
) :
    MvpPresenterLUE<MarketBundle, Boolean, MvpViewLUE<MarketBundle, Boolean>>() {

    private fun subscribeBundles(subscriber: Consumer<MarketBundle>) {
        // retry(1) resubscribes once, so onSlideLoadError runs only after two failed attempts.
        marketService.marketBundle.subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .retry(1)
            .subscribe(subscriber, Consumer { error: Throwable -> this.onSlideLoadError(error) })
    }

    private fun onSlideBundle(b: MarketBundle) {
        Timber.d("MarketSlidePresenter bundle loaded.")

        setContent(b)
    }

    private fun onSlideLoadError(e: Throwable) {
        Timber.e(e, "Error while loading boxes.")
        setError(true)
    }

    public override fun showLoading() {
        super.showLoading()
        // Each call starts a new subscription, and its result reaches setContent through
        // onSlideBundle.
        subscribeBundles { i: MarketBundle ->
            this.onSlideBundle(i)
        }
    }
}
