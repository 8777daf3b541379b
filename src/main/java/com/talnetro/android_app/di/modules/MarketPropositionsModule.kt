/*
 * Builds MarketPropositionsPresenter from an optional TPayloadMarketMatch given to the module. It
 * adds the market and preference services, cache manager, current user and schedulers from Dagger.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.market.TPayloadMarketMatch
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.presentation.presenter.market.MarketPropositionsPresenter
import dagger.Module
import dagger.Provides

/**
 * match defaults to null, so the module can be created without arguments. A match that is given is
 * forwarded as is.
 */
@Module
class MarketPropositionsModule(private val match: TPayloadMarketMatch? = null) {
    @Provides
    fun provideMarketPropositionsPresenter(
        marketService: MarketService,
        preferenceService: PreferenceService,
        schedulers: RxSchedulers,
        currentUser: CurrentUser,
        marketCacheManager: MarketCacheManager
    ): MarketPropositionsPresenter {
        // Relative to the provider, currentUser and schedulers swap places, and the cache manager
        // moves ahead of both.
        return MarketPropositionsPresenter(
            match,
            marketService,
            preferenceService,
            marketCacheManager,
            currentUser,
            schedulers
        )
    }
}
