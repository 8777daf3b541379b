/*
 * Loads the detail bundle of one plantation for one flower sort and hands it to the base
 * presenter's content state, or reports a TApiError. Two ids are fixed at construction, and two
 * further values are read from the attached view on each reload. The request runs on the io
 * scheduler, and the results are delivered on the main thread.
 */
package com.talnetro.android_app.presentation.presenter.prices

import android.annotation.SuppressLint

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.domain.service.PricesService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.prices.PlantationDetailsBundle
import com.talnetro.android_app.presentation.view.prices.plantations.PricesPlantationDetailsView

import timber.log.Timber

class PricesPlantationDetailsPresenter(
    private val flowerSortId: Int,
    private val plantationId: Int,
    private val pricesService: PricesService,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<PlantationDetailsBundle, TApiError, PricesPlantationDetailsView>() {


    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()

        // Argument order matters: view's details index first, then the constructor's flowerSortId
        // and plantationId, then the view's plantation id, which is a separate value from the
        // constructor's plantationId.
        pricesService.getPlantationDetails(view.getDetailsIndex(), flowerSortId, plantationId, view.getPlantationId())
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { content ->
                    Timber.d("content successfully loaded.")
                    setContent(content)
                },
                {
                    Timber.e(it, "Error while loading content.")
                    // A null localizedMessage is concatenated as the text null into the fallback
                    // message passed to getTApiErrorOrDefault.
                    setError(getTApiErrorOrDefault(it, "PricesFlowersPresenter error: " + it.localizedMessage))
                }
            )
    }
}
