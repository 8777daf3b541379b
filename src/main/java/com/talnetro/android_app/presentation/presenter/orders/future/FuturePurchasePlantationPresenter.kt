/*
 * Builds the future-purchase screen content through buildBundleByPlantation, using the same flower
 * view type as the sort-based presenter. Three sources are zipped: the primary sorts catalog, the
 * future purchases for the view's selected id, and the prices service's type ids. They are
 * subscribed on the IO scheduler, turned into a FuturePurchaseBundle on the computation scheduler,
 * and delivered to setContent on the main scheduler. A failure in any source is logged and
 * reported through setError.
 */
package com.talnetro.android_app.presentation.presenter.orders.future

import android.annotation.SuppressLint

import androidx.core.util.Pair

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.data.network.model.orders.TFuturePurchase
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.PricesService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.orders.FuturePurchaseBundle
import com.talnetro.android_app.presentation.model.orders.buildBundleByPlantation
import com.talnetro.android_app.presentation.view.orders.future.flowers.FuturePurchaseFlowerView

import io.reactivex.Flowable

import timber.log.Timber

class FuturePurchasePlantationPresenter(
    private val ordersService: OrdersService,
    private val pricesService: PricesService,
    private val rxSchedulers: RxSchedulers
) : MvpPresenterLUE<FuturePurchaseBundle, TApiError, FuturePurchaseFlowerView>() {

    /**
     * Packs the zip results into nested pairs, (catalog, (future, typeIds)). The map below reads
     * them back with second.first, first and second.second.
     */
    private fun combineSources(
        catalog: DSortsCatalog,
        future: List<TFuturePurchase>,
        flowerTypeIds: List<Int>
    ) =
        Pair.create(catalog, Pair.create(future, flowerTypeIds))

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()

        val catalogSource = ordersService.primarySortsCatalog
        val idCard = view.selectedPosition
        // The view gives the selected flower type id; with none selected yet, type 1 is requested.
        val futurePurchaseSource = ordersService.getFuturePurchases(idCard?.toInt() ?: 1)
        val flowerTypeIdsSource = pricesService.getTypeIds()

        Flowable.zip(catalogSource, futurePurchaseSource, flowerTypeIdsSource, ::combineSources)
            .subscribeOn(rxSchedulers.ioThread())
            .observeOn(rxSchedulers.computationThread())
            .map { it.second!!.first!!.buildBundleByPlantation(it.first!!, it.second!!.second!!) }
            .observeOn(rxSchedulers.mainThread())
            .subscribe({
                Timber.d("content successfully loaded.")
                setContent(it)
            }, {
                Timber.e(it, "Error while loading content.")
                val error = getTApiErrorOrDefault(it!!, "PricesFlowersPresenter error: " + it.localizedMessage)
                setError(error)
            })
    }
}
