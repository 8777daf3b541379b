/*
 * Loads flower sort propositions for the market screen and gives them to the view, either as the
 * screen's main content or as an in-place update with its own progress and result callbacks. Both
 * loaders fetch the market bundle and build a filter document from the cached market filter. They
 * request propositions for a user and a point, then wrap the result with its colours sorted by id.
 * The work runs on the io scheduler, the mapping on computation, and delivery on main.
 * reloadContent reports through setContent or setError, and updateContent reports through
 * actionBundle, which is bound to the view only from onViewAttached to onViewDetached.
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
import com.talnetro.android_app.presentation.model.market.FlowerSortPropositionsBundle
import com.talnetro.android_app.presentation.model.market.FlowerSortPropositionsSemiBundle
import com.talnetro.android_app.presentation.model.market.MarketFilter
import com.talnetro.android_app.presentation.view.market.MarketFlowerSortsView
import io.reactivex.Flowable
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

@SuppressLint("CheckResult")
class MarketFlowerSortsPresenter(
    private val service: MarketService,
    private val marketCacheManager: MarketCacheManager,
    private val schedulers: RxSchedulers,
) : MvpPresenterLUE<FlowerSortPropositionsBundle, Boolean, MarketFlowerSortsView>() {

    /**
     * Tracks the request started by updateContent, separately from the main content state.
     */
    private val actionBundle = ActionWithResultPerformingBundle<FlowerSortPropositionsBundle, Boolean>()

    /**
     * Any load the base class starts becomes a full refetch with the cached filter.
     */
    override fun showLoading() {
        reloadContent(marketCacheManager.getMarketFilter())
    }

    /**
     * The argument supplies only the user and point ids; the sort filter is read again from the
     * cache inside the chain.
     */
    fun reloadContent(marketFilter: MarketFilter?) {
        // Calls the base implementation directly, because this class's own showLoading calls
        // reloadContent and would recurse.
        super.showLoading()

        // Summaries with no colour are dropped and the rest are sorted by colour id, so colours
        // with ids 3, null and 1 become [1, 3]; duplicates stay.
        service.marketBundle.flatMap { marketBundle ->
            val date = marketCacheManager.getDate() ?: Date()

            // The filter is narrowed to flower types, and its plantation date is cleared against
            // the cached date or the current time. If there is no cached filter or current filter,
            // an empty TFiltersDoc is sent.
            val sorts = (marketCacheManager.getMarketFilter()?.currentFilter
                    ?.keepOnlyFlowerTypes()
                    ?.clearPlantationDateFilter(date)
                    ?.toTFiltersDoc()
                ?: TFiltersDoc())

            // A missing user or point is sent as id -1.
            service.getMarketFlowerSortPropositions(
                marketFilter?.user?.id ?: -1,
                marketFilter?.point?.id ?: -1,
                sorts
            ).map { FlowerSortPropositionsSemiBundle(it, marketBundle) }
        }.subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { semiBundle ->
                FlowerSortPropositionsBundle(
                    summaries = semiBundle.summaries,
                    flowerColors = semiBundle.summaries
                        .mapNotNull { it.flowerColor }
                        .toList()
                        .sortedBy { it.id },
                    marketBundle = semiBundle.marketBundle
                )
            }
            .observeOn(schedulers.mainThread())
            .subscribe(
                { bundle: FlowerSortPropositionsBundle ->
                    Timber.d("bundle loaded!")
                    setContent(bundle)
                },
                { error: Throwable? ->
                    Timber.e(error, "Error while loading bundle!")
                    setError(true)
                },
            )
    }

    fun updateContent() {
        // The ids are taken from the filter as it is now, while the sorts are read later, when the
        // chain subscribes.
        val marketFilter = marketCacheManager.getMarketFilter()
        // Progress is shown only if the request takes longer than 750 ms. Both callbacks dispose
        // this timer, so a faster reply never shows the loading state.
        val startProgressBarDelay =
            Flowable.timer(750, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe {
                    actionBundle.notifyInProgress()
                }

        service.marketBundle.flatMap { marketBundle ->
            val date = marketCacheManager.getDate() ?: Date()

            val sorts = (marketCacheManager.getMarketFilter()?.currentFilter
                ?.keepOnlyFlowerTypes()
                ?.clearPlantationDateFilter(date)
                ?.toTFiltersDoc()
                ?: TFiltersDoc())

            service.getMarketFlowerSortPropositions(
                marketFilter?.user?.id ?: -1,
                marketFilter?.point?.id ?: -1,
                sorts
            )
                .map { FlowerSortPropositionsSemiBundle(it, marketBundle) }
        }.subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { semiBundle ->
                FlowerSortPropositionsBundle(
                    summaries = semiBundle.summaries,
                    flowerColors = semiBundle.summaries
                        .mapNotNull { it.flowerColor }
                        .toList()
                        .sortedBy { it.id },
                    marketBundle = semiBundle.marketBundle
                )
            }
            .observeOn(schedulers.mainThread())
            .subscribe(
                { bundle: FlowerSortPropositionsBundle ->
                    Timber.d("sorts updated!!")
                    startProgressBarDelay.dispose()
                    // Stores the new bundle as the presenter's content as well as passing it to
                    // the action listeners.
                    contentBundle.replaceContent(bundle)
                    actionBundle.notifySuccess(bundle)
                },
                { error: Throwable? ->
                    Timber.e(error, "Error while loading sorts update!")
                    startProgressBarDelay.dispose()
                    actionBundle.notifyError(true)
                }
            )
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // The success callback unwraps the result with !!, so a null result throws. The error
        // callback ignores the throwable and shows a generic error.
        actionBundle.attach(
            { result: FlowerSortPropositionsBundle? -> view.showFlowerSorts(result!!) },
            { err -> view.showError(true) },
            { view.showLoading() }
        )
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Unbinds the callbacks set in onViewAttached, so updates are not sent to a detached view.
        actionBundle.detach()
    }
}
