/*
 * Loads a plantation propositions summary for the market screen. It first fetches the market
 * bundle, then requests summaries for a user id and point id with a filter document built from the
 * cached market filter, and pairs both results into one bundle. There are two paths: reloadContent
 * drives the base presenter's loading, content and error states, while updateContent reports
 * through actionBundle, whose callbacks are attached and detached with the view. Both paths run
 * the request on the io scheduler and deliver the result on the main thread.
 */
package com.talnetro.android_app.presentation.presenter.market

import android.annotation.SuppressLint

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.market.TFiltersDoc
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.clearPlantationDateFilter
import com.talnetro.android_app.domain.model.market.keepOnlyFlowerTypes
import com.talnetro.android_app.domain.model.market.toTFiltersDoc
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.market.MarketBundle
import com.talnetro.android_app.presentation.model.market.MarketFilter
import com.talnetro.android_app.presentation.model.market.SummaryPlantationPropositionBundle
import com.talnetro.android_app.presentation.view.market.MarketPlantationsView

import io.reactivex.Flowable

import java.util.Date
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Suppresses the lint warning about ignored return values of subscribe calls.
 */
@SuppressLint("CheckResult")
class MarketPlantationPresenter(
    private val service: MarketService,
    private val marketCacheManager: MarketCacheManager,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<SummaryPlantationPropositionBundle, Boolean, MarketPlantationsView>() {

    /**
     * Carries updateContent results to the view callbacks registered in onViewAttached, separately
     * from the states that reloadContent sets.
     */
    private val actionBundle: ActionWithResultPerformingBundle<SummaryPlantationPropositionBundle, Boolean> =
        ActionWithResultPerformingBundle()

    fun updateContent() {
        // Read once, before the request, and used only for the user and point ids. The filter
        // document below reads the cache again when the bundle arrives, so a filter change in
        // between makes the two disagree.
        val currentFilter = marketCacheManager.getMarketFilter()
        // Progress is signalled only when the update takes longer than the delay
        val progressDelay = Flowable.timer(750, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
        // The timer emits once after 750 ms. Both result handlers dispose it, which cancels the
        // emission if it is still pending.
        val disposable = progressDelay.subscribe { actionBundle.notifyInProgress() }
        service.marketBundle
            .flatMap { mp: MarketBundle ->
                val marketDate = marketCacheManager.getDate() ?: Date()
                // Without a cached filter an empty TFiltersDoc is sent. Otherwise the filter is
                // reduced to flower types and its plantation date filter is cleared against the
                // cached date, or against the current time when no date is cached.
                val doc: TFiltersDoc = marketCacheManager.getMarketFilter()?.currentFilter
                    ?.keepOnlyFlowerTypes()
                    ?.clearPlantationDateFilter(marketDate)
                    ?.toTFiltersDoc() ?: TFiltersDoc()

                // A missing filter, user or point gives -1 for that id.
                val the_id = currentFilter?.user?.id ?: -1
                val point_id = currentFilter?.point?.id ?: -1
                service.getMarketPropositionsSummariesPlantation(
                    the_id,
                    point_id,
                    doc
                )
                    .map { s ->
                        SummaryPlantationPropositionBundle(s, mp)
                    }
            }
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { s ->
                    Timber.d("plantations updated!")

                    Timber.d("flowerType ${marketCacheManager.getMarketFilter()?.flowerType}")
                    Timber.d("currentFilter ${marketCacheManager.getMarketFilter()?.currentFilter?.flowerTypes?.firstOrNull()}")



                    // Disposed first so that a pending progress notification cannot arrive after
                    // the result.
                    disposable.dispose()
                    contentBundle.replaceContent(s)
                    actionBundle.notifySuccess(s)
                }
            ) { t: Throwable? ->
                Timber.e(t, "Error while loading plantation update!")
                disposable.dispose()
                actionBundle.notifyError(true)
            }
    }

    public override fun onViewAttached() {
        super.onViewAttached()
        // Callbacks are registered in this order: success shows the bundle, error shows the error
        // state, and the third calls finishLoading.
        actionBundle.attach(
            { i: SummaryPlantationPropositionBundle -> showBundle(i) },
            { i: Boolean -> showErrorState(i) },
            { finishLoading() })
    }

    public override fun onViewDetached() {
        super.onViewDetached()
        // Undoes the attach made in onViewAttached.
        actionBundle.detach()
    }

    public override fun showLoading() {
        // Default loading takes the user and point from the cached filter.
        reloadContent(marketCacheManager.getMarketFilter())
    }


    /**
     * Unlike updateContent, the ids come from the argument, while the filter document still comes
     * from the cache. The outcome goes to the base presenter's content or error state.
     */
    fun reloadContent(marketFilter: MarketFilter?) {

        super.showLoading()
        service.marketBundle
            .flatMap { mp: MarketBundle ->
                val marketDate = marketCacheManager.getDate() ?: Date()
                val doc: TFiltersDoc = marketCacheManager.getMarketFilter()?.currentFilter
                    ?.keepOnlyFlowerTypes()
                    ?.clearPlantationDateFilter(marketDate)
                    ?.toTFiltersDoc() ?: TFiltersDoc()

                val the_id = marketFilter?.user?.id ?: -1
                val point_id = marketFilter?.point?.id ?: -1
                service.getMarketPropositionsSummariesPlantation(
                    the_id,
                    point_id,
                    doc
                )
                    .map { s ->
                        SummaryPlantationPropositionBundle(s, mp)
                    }
            }
            .subscribeOn(schedulers.ioThread()).observeOn(schedulers.mainThread())
            .subscribe(
                { i: SummaryPlantationPropositionBundle ->
                    Timber.d("bundle loaded!")
                    setContent(i)
                }
            ) { t: Throwable? ->
                Timber.e(t, "Error while loading bundle!")
                setError(true)
            }
    }

    private fun showBundle(it: SummaryPlantationPropositionBundle?) {
        // The !! throws if a null bundle is delivered.
        view.showPlantations(it!!)
    }

    private fun showErrorState(it: Boolean) {
        // The flag is ignored, and the view always receives true.
        view.showError(true)
    }

    private fun finishLoading() {
        view.showLoading()
    }
}
