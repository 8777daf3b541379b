/*
 * Loads the detail bundle for one flower sort and hands it to the base presenter's content state
 * or reports a TApiError. The request combines the sort id fixed at construction with two values
 * read from the attached view. The view is read at the moment of each reload, so those values can
 * change between reloads.
 */
package com.talnetro.android_app.presentation.presenter.prices

import android.annotation.SuppressLint

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.domain.service.PricesService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.prices.FlowerSortDetailsBundle
import com.talnetro.android_app.presentation.view.prices.flowers.PricesFlowerDetailsView

import timber.log.Timber

class PricesFlowerDetailsPresenter(
    private val flowerSortId: Int,
    private val pricesService: PricesService,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<FlowerSortDetailsBundle, TApiError, PricesFlowerDetailsView>() {

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()

        // The view is read here, so it must be attached before reloadContent runs; the sort id
        // from the view and the constructor's flowerSortId go to the service as separate
        // arguments.
        pricesService.getFlowerSortsDetails(view.getSortId(), flowerSortId, view.getFlowerId())
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { content ->
                    Timber.d("content successfully loaded.")
                    setContent(content)
                },
                {
                    Timber.e(it, "Error while loading content.")
                    // getTApiErrorOrDefault receives a fallback message built from the exception;
                    // a null localizedMessage is appended as the text null.
                    setError(getTApiErrorOrDefault(it, "PricesFlowersPresenter error: " + it.localizedMessage))
                }
            )
    }
}
