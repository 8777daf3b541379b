/*
 * Loads the market bundle for the filter screen and, when a complete filter is cached, counts
 * propositions in the filter's price range. showLoading hands the cached filter to loadFilter,
 * which picks one of two Rx chains. Either chain delivers Pair(count, bundle) on the main thread,
 * with -1 meaning no count was made.
 */
package com.talnetro.android_app.presentation.presenter.market

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.market.TFiltersDoc
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.clearDateFilter
import com.talnetro.android_app.domain.model.market.clearPlantationDateFilter
import com.talnetro.android_app.domain.model.market.toTFiltersDoc
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.market.MarketBundle
import com.talnetro.android_app.presentation.model.market.MarketFilter
import com.talnetro.android_app.presentation.model.market.isFilterEmpty
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterView
import timber.log.Timber
import java.util.Date

@SuppressLint("CheckResult")
class MarketFilterPresenter(
    private val marketService: MarketService,

    private val marketCacheManager: MarketCacheManager,

    private val schedulers: RxSchedulers
) : MvpPresenterLUE<Pair<Int, MarketBundle>, Boolean, MarketFilterView>() {
    override fun showLoading() {
        loadFilter(marketCacheManager.getMarketFilter())
    }

    @SuppressLint("DefaultLocale")
    private fun loadFilter(c: MarketFilter?) {
        super.showLoading()

        // This converted document is only checked for null; the count request builds its own
        // document below.
        val doc1 = c?.currentFilter?.toTFiltersDoc()

        // No cached filter, an empty filter, a failed conversion, or a missing user or point skips
        // counting.
        if (c == null || c.isFilterEmpty() || doc1 == null || c.user == null || c.point == null) {
            Timber.d("deliverContent ${-1}")
            marketService.marketBundle
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    Timber.d("DFilter loaded.")
                    setContent(Pair(-1, it))
                }, {
                    Timber.e(it, "Error while loading DFilter.")
                    setError(true)
                })
        } else {
            // Every bundle emission triggers a fresh count, which is paired with that bundle.
            marketService.marketBundle
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.ioThread())
                .flatMap { state: MarketBundle ->
                    val date = marketCacheManager.getDate() ?: Date()

                    // The filter is re-read from the cache, not taken from c. Its date filter is
                    // cleared, and its plantation date filter is cleared using date; a null from
                    // either step sends an empty TFiltersDoc.
                    val doc5 = marketCacheManager.getMarketFilter()?.currentFilter?.clearDateFilter()?.let {
                        it.clearPlantationDateFilter(date)
                    }?.toTFiltersDoc() ?: TFiltersDoc()

                    marketService.countPropositionsByPrice(
                        c.user.id,
                        c.point.id,
                        c.minPrice,
                        c.maxPrice,
                        doc5
                    ).map { Pair(it, state) }
                }
                .observeOn(schedulers.mainThread())
                .subscribe({
                    Timber.d("DFilter loaded.")
                    setContent(it)
                }, {
                    Timber.e(it, "Error while loading DFilter.")
                    setError(true)
                })
        }
    }
}
