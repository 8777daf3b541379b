/*
 * Supplies MarketFlowerSortsPresenter with the market service, MarketCacheManager and Rx
 * schedulers resolved from the component.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.presentation.presenter.market.MarketFlowerSortsPresenter
import dagger.Module
import dagger.Provides

@Module
class MarketFlowerSortsModule {

    @Provides
    fun provideMarketFlowerSortsPresenter(
        service: MarketService,
        schedulers: RxSchedulers,
        marketCacheManager: MarketCacheManager
    ): MarketFlowerSortsPresenter {
        // The arguments are reordered so that the cache manager comes before the schedulers, which
        // is the order the presenter constructor takes them in.
        return MarketFlowerSortsPresenter(
            service,
            marketCacheManager,
            schedulers
        )
    }
}
