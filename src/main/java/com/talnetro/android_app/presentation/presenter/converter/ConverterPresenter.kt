/*
 * Fetches a crypto exchange bundle from the remote repository and feeds the result into the
 * presenter's content or error state. showLoading requests the conversion for an amount of 1.0,
 * while updatePrice requests it for a caller-supplied price. Both calls use the same endpoint
 * path, appended to the result of VersionSettings.hostOr. Both run the request on the io scheduler
 * and deliver the result on the main scheduler. Any failure is logged and reported as
 * setError(true).
 */
package com.talnetro.android_app.presentation.presenter.converter

import com.talnetro.android_app.VersionSettings
import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.converter.TCryptoExchangeBundle
import com.talnetro.android_app.data.network.repository.ConverterRemoteRepository
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import io.reactivex.Flowable
import timber.log.Timber
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class ConverterPresenter(
    converterRepository: ConverterRemoteRepository,
    private var schedulers: RxSchedulers
) : MvpPresenterLUE<TCryptoExchangeBundle, Boolean, MvpViewLUE<TCryptoExchangeBundle, Boolean>>() {

    private var remoteRepository = converterRepository

    /**
     * Runs the inherited showLoading first, then starts the request.
     */
    public override fun showLoading() {
        super.showLoading()
        // The fixed amount 1.0 is the value sent for conversion here; updatePrice sends the real
        // price instead.
        val bundleFlowable = remoteRepository
            .getCryptoExchange(VersionSettings.hostOr("https://rates.example") + "/api/gadgets/crypto_exchange", 1.0)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())

        bundleFlowable.subscribe( {
            setContent( it)
        }) {
            Timber.e(it,"Error while converting BTC to USD!")
            setError( true)
        }
    }

    /**
     * A null price is sent as 0.0 rather than skipping the request.
     */
    fun updatePrice(price: Double?) {
        // Shows the loading state only if the response takes longer than two seconds
        val updateTime = Flowable.timer(2, TimeUnit.SECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe {
                // This runs on the main scheduler, so the inherited contentBundle is changed on
                // the same thread as setContent and setError.
                contentBundle.setLoading()
            }

        val bundleFlowable = remoteRepository
            .getCryptoExchange(VersionSettings.hostOr("https://rates.example") + "/api/gadgets/crypto_exchange", price ?: 0.0)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            bundleFlowable.subscribe( {
                // Disposing the timer on either outcome keeps a late setLoading from firing. A
                // reply at 1.5 s cancels the timer, so the loading state never shows. A reply at 3
                // s arrives after setLoading has already run.
                updateTime.dispose()
                setContent( it)
            }, {
                updateTime.dispose()
                setError( true)
                Timber.e(it, "Error while converting BTC to USD!")
            })
    }
}
