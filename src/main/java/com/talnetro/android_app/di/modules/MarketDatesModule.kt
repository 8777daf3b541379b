/*
 * Builds MarketDatesPresenter from the market service, current user, market cache manager and
 * schedulers, all resolved by Dagger.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.presentation.presenter.market.MarketDatesPresenter
import dagger.Module
import dagger.Provides

@Module
class MarketDatesModule {
    @Provides
    fun provideMarketDatesPresenter(
        service: MarketService,
        user: CurrentUser,
        schedulers: RxSchedulers,
        marketCacheManager: MarketCacheManager
    ): MarketDatesPresenter {
        // The presenter takes the cache manager before the schedulers, which is the reverse of the
        // order in which the provider receives them.
        return MarketDatesPresenter(
            service,
            user,
            marketCacheManager,
            schedulers
        )
    }
}
