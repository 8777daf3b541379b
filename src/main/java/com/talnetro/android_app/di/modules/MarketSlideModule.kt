/*
 * Gives Dagger a MarketSlidePresenter built from the market service and Rx schedulers; the module
 * keeps no state.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.presentation.presenter.market.MarketSlidePresenter
import dagger.Module
import dagger.Provides

@Module
class MarketSlideModule {
    /**
     * This provider is unscoped, so every injection yields a new presenter.
     */
    @Provides
    fun provideMarketSlidePresenter(
        marketService: MarketService,
        schedulers: RxSchedulers
    ): MarketSlidePresenter {
        return MarketSlidePresenter(
            marketService,
            schedulers
        )
    }
}
