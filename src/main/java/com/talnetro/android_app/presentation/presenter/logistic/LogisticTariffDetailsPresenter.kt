/*
 * Loads one tariff's details for the view and reloads them when the user picks a flower type.
 * showLoading asks LogisticService for the details by the tariff and starting point in args and
 * hands the result to the base presenter's content state. loadContentByFlowerType starts from that
 * loaded content, so it needs a finished first load. It sets the flower type, fetches box info,
 * stores the merged bundle as the new content and reports through detailsAction. All service calls
 * run on the I/O scheduler and deliver on the main scheduler.
 */
package com.talnetro.android_app.presentation.presenter.logistic

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.domain.model.logistic.DTariffDetailsBundle
import com.talnetro.android_app.domain.model.logistic.withBoxInfo
import com.talnetro.android_app.domain.model.logistic.withTariffFlowerType
import com.talnetro.android_app.domain.service.LogisticService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.logistic.LogisticTariffDetailsArgs
import com.talnetro.android_app.presentation.view.logistic.LogisticTariffDetailsView
import timber.log.Timber

/**
 * Covers the subscribe calls below, whose returned Disposable is not kept.
 */
@SuppressLint("CheckResult")
class LogisticTariffDetailsPresenter(
    private val args: LogisticTariffDetailsArgs?,
    private val logisticService: LogisticService,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<DTariffDetailsBundle, Boolean, LogisticTariffDetailsView>() {

    /**
     * Reports flower-type reloads to the view, apart from the first content load; its error type
     * is Boolean.
     */
    private val detailsAction = ActionWithResultPerformingBundle<DTariffDetailsBundle, Boolean>()

    override fun onViewAttached() {
        super.onViewAttached()

        // Registers the three view callbacks each time a view attaches; onViewDetached undoes this
        // with detach.
        detailsAction.attach(
            { view.showTariffDetails(it) },
            { view.showTariffDetailsError() },
            { view.hideTariffDetails() }
        )
    }

    override fun onViewDetached() {
        super.onViewDetached()

        detailsAction.detach()
    }

    override fun showLoading() {
        super.showLoading()

        // When args is null, both tariff and pointFrom reach the service as null.
        logisticService.getTariffDetails(args?.tariff, args?.pointFrom)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { tariffDetails ->
                    Timber.d("Tariff details loaded.")
                    setContent(tariffDetails)
                },
                { throwable ->
                    Timber.e(throwable, "Error while loading tariff details loaded.")
                    setError(true)
                }
            )
    }

    fun loadContentByFlowerType(flowerType: TFlowerType) {
        // Only runs once a load has finished with content; a load still running or a failed load
        // ends in the error branch below.
        if (contentBundle.isNotLoading() && contentBundle.content != null) {
            // Progress is reported before the request starts, so the view reacts at once.
            detailsAction.notifyInProgress()

            // Only the flower type changes; this copy, not the stored content, is what the request
            // and the result build on.
            val bundle = contentBundle.content!!.withTariffFlowerType(flowerType)

            logisticService.getDLogisticBoxInfoBundle(args?.pointFrom, bundle)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("LogisticTariffsBundle loaded.")
                        // Box info is merged into the flower-typed bundle, and that bundle becomes
                        // the content, so the next flower change starts from it.
                        val newBundle = bundle.withBoxInfo(it)
                        contentBundle.replaceContent(newBundle)
                        detailsAction.notifySuccess(newBundle)
                    },
                    {
                        Timber.e(it, "Error while loading LogisticTariffsBundle.")
                        detailsAction.notifyError(true)
                    }
                )
        } else {
            Timber.d("incorrect bundle state!")

            // The view hears of an error even though no request was made.
            detailsAction.notifyError(true)
        }
    }
}
