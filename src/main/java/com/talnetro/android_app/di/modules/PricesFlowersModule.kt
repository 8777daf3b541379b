/*
 * Declares a Dagger module that provides a PricesFlowersPresenter built from the prices service
 * and schedulers found in the graph.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.PricesService
import com.talnetro.android_app.presentation.presenter.prices.PricesFlowersPresenter
import dagger.Module
import dagger.Provides

@Module
class PricesFlowersModule {

    /**
     * No scope annotation is present, so each injection request builds a new presenter.
     */
    @Provides
    fun createPricesFlowersPresenter(
        pricesService: PricesService,
        rxSchedulers: RxSchedulers
    ) = PricesFlowersPresenter(pricesService, rxSchedulers)
}
