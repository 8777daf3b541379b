/*
 * Loads the future-purchase screen for a flower view by zipping three reactive sources: the
 * primary sorts catalog, the future purchases for the view's selected id, and the type ids from
 * the prices service. Each zipped triple is packed into nested pairs and turned into a
 * FuturePurchaseBundle by buildBundleBySort on a computation thread. The bundle then goes to
 * setContent on the main thread. An error from any source is logged and passed to setError
 * instead.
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
import com.talnetro.android_app.presentation.model.orders.buildBundleBySort
import com.talnetro.android_app.presentation.view.orders.future.flowers.FuturePurchaseFlowerView

import io.reactivex.Flowable

import timber.log.Timber

class FuturePurchaseFlowerPresenter(
    private val ordersService: OrdersService,
    private val pricesService: PricesService,
    private val rxSchedulers: RxSchedulers
) : MvpPresenterLUE<FuturePurchaseBundle, TApiError, FuturePurchaseFlowerView>() {

    /**
     * Nests the three zip results as (catalog, (future, typeIds)). The map step below reads them
     * back through first, second.first and second.second, so this shape must match those
     * accessors.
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

        // zip emits only after all three sources have emitted, and it pairs their items by index,
        // so each bundle is built from one item of each source. An error from any source ends the
        // stream and goes to the error handler.
        Flowable.zip(catalogSource, futurePurchaseSource, flowerTypeIdsSource, ::combineSources)
            .subscribeOn(rxSchedulers.ioThread())
            .observeOn(rxSchedulers.computationThread())
            .map { it.second!!.first!!.buildBundleBySort(it.first!!, it.second!!.second!!) }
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
