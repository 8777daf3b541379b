/*
 * Loads the plantation summaries and hands them to the base presenter's content state, or reports
 * a TApiError. The number of entries requested comes from the attached view at reload time. The
 * request runs on the io scheduler, and the results are delivered on the main thread.
 */
package com.talnetro.android_app.presentation.presenter.prices

import android.annotation.SuppressLint

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.domain.service.PricesService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.prices.PlantationBundle
import com.talnetro.android_app.presentation.view.prices.plantations.PricesPlantationsView

import timber.log.Timber

class PricesPlantationsPresenter(
    private val pricesService: PricesService,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<PlantationBundle, TApiError, PricesPlantationsView>() {

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()

        // The view must be attached before reloadContent runs, because the count is read from it
        // here.
        pricesService.getPlantationSummaries(view.getPlantationsCount())
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { content ->
                    Timber.d("content successfully loaded.")
                    setContent(content)
                },
                {
                    Timber.e(it, "Error while loading content.")
                    // Both the error and a fallback text derived from the exception go to
                    // getTApiErrorOrDefault, so the view always gets a TApiError.
                    setError(getTApiErrorOrDefault(it, "PricesFlowersPresenter error: " + it.localizedMessage))
                }
            )
    }

}
