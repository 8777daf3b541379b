/*
 * Builds MarketFilterFieldPresenter from the market and orders services and the schedulers, plus a
 * Boolean flag captured by the module constructor.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.presentation.presenter.market.MarketFilterFieldPresenter
import dagger.Module
import dagger.Provides

@Module
class MarketFilterFieldModule(private val enabled: Boolean) {

    @Provides
    fun provideMarketFilterFieldPresenter(
        marketService: MarketService,
        ordersService: OrdersService,
        schedulers: RxSchedulers
    ): MarketFilterFieldPresenter {
        // The flag is passed first. The caller picks its value when creating the module, because
        // Dagger cannot construct a module that has arguments.
        return MarketFilterFieldPresenter(
            enabled,
            marketService,
            ordersService,
            schedulers
        )
    }
}
