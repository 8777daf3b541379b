/*
 * Provides MarketFilterPresenter with the market service, the MarketCacheManager and the
 * schedulers; the module itself holds no state.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.presentation.presenter.market.MarketFilterPresenter
import dagger.Module
import dagger.Provides

@Module
class MarketFilterModule {

    @Provides
    fun provideMarketFilterPresenter(
        marketService: MarketService,
        schedulers: RxSchedulers,
        marketCacheManager: MarketCacheManager
    ): MarketFilterPresenter {
        // The cache manager is passed second, ahead of the schedulers, although the provider
        // receives it last. Positional order must follow the presenter constructor.
        return MarketFilterPresenter(
            marketService,
            marketCacheManager,
            schedulers
        )
    }
}
