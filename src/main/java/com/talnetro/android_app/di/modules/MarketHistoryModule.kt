/*
 * Builds MarketHistoryPresenter from the market service, cache manager, schedulers, current user
 * and a Gson instance, all obtained from the Dagger graph.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.presentation.presenter.market.MarketHistoryPresenter
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

@Module
class MarketHistoryModule {
    @Provides
    fun provideMarketHistoryPresenter(
        service: MarketService,
        schedulers: RxSchedulers,
        currentUser: CurrentUser,
        gson: Gson,
        marketCacheManager: MarketCacheManager
    ): MarketHistoryPresenter {
        // Only the cache manager changes position: it comes second here but last in the provider's
        // parameter list. The other arguments keep their relative order.
        return MarketHistoryPresenter(
            service,
            marketCacheManager,
            schedulers,
            currentUser,
            gson
        )
    }
}
