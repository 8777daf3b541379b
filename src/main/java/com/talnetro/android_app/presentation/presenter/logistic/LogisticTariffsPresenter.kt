/*
 * Shows the list of logistic tariffs and refreshes it for a new bundle of choices. showLoading
 * makes the first load and passes it to the base presenter's content state. updateTariffs asks the
 * service for tariffs for a given bundle, replaces the stored content and reports through
 * tariffsAction. A one-second timer runs alongside that request and shows progress only if the
 * request is slow. Work runs on the I/O scheduler and results arrive on the main scheduler.
 */
package com.talnetro.android_app.presentation.presenter.logistic

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.model.logistic.DLogisticTariffsBundle
import com.talnetro.android_app.domain.service.LogisticService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.view.logistic.LogisticTariffsView
import timber.log.Timber
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable

@SuppressLint("CheckResult")
class LogisticTariffsPresenter(
    private val logisticService: LogisticService,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<DLogisticTariffsBundle, Boolean, LogisticTariffsView>() {

    /**
     * Carries results of updateTariffs to the view, apart from the first load.
     */
    private val tariffsAction = ActionWithResultPerformingBundle<DLogisticTariffsBundle, Boolean>()

    override fun onViewAttached() {
        super.onViewAttached()

        // Registers view callbacks while a view is attached; paired with detach in onViewDetached.
        tariffsAction.attach(
            { view.showTariffs(it) },
            { view.hideTariffs() },
            { view.showEmpty() }
        )
    }

    override fun onViewDetached() {
        super.onViewDetached()

        tariffsAction.detach()
    }

    override fun showLoading() {
        super.showLoading()

        logisticService.getTariffs()
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("LogisticTariffsBundle loaded.")
                    setContent(it)
                },
                {
                    Timber.e(it, "Error while loading LogisticTariffsBundle.")
                    // The first load reports its error with a null value, while updates pass true.
                    setError(null)
                }
            )
    }

    /**
     * Each outcome disposes the timer, so it cannot fire after the result. A reply at 400 ms shows
     * no progress. A reply at 1500 ms shows progress at 1000 ms, then the result.
     */
    fun updateTariffs(bundle: DLogisticTariffsBundle?) {
        // Progress is reported only if the update is still running after a second.
        val disposable = Flowable.timer(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe {
                tariffsAction.notifyInProgress()
            }

        // A null bundle fails at once, and the timer is cancelled before it can show progress.
        if (bundle == null) {
            Timber.d("customer or rule cannot be null!")
            tariffsAction.notifyError(true)
            disposable.dispose()
        } else {
            logisticService.getTariffs(bundle)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                    {
                        disposable.dispose()
                        Timber.d("LogisticTariffsBundle loaded.")
                        // The stored content is kept in step with what the view now shows.
                        contentBundle.replaceContent(it)
                        tariffsAction.notifySuccess(it)
                    },
                    {
                        disposable.dispose()
                        Timber.e(it, "Error while loading LogisticTariffsBundle.")
                        tariffsAction.notifyError(true)
                    }
                )
        }
    }
}
