/*
 * Provides MarketPlantationPresenter with the market service, MarketCacheManager and schedulers.
 * The module holds no state, so Dagger can create it unaided.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.presentation.presenter.market.MarketPlantationPresenter
import dagger.Module
import dagger.Provides

@Module
class MarketPlantationsModule {
    @Provides
    fun provideMarketPlantationPresenter(
        service: MarketService,
        schedulers: RxSchedulers,
        marketCacheManager: MarketCacheManager
    ): MarketPlantationPresenter {
        // The cache manager is passed before the schedulers, the reverse of the order in the
        // provider's parameter list.
        return MarketPlantationPresenter(
            service,
            marketCacheManager,
            schedulers
        )
    }
}
