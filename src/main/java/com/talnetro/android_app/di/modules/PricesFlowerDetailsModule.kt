/*
 * Declares a Dagger module that supplies a PricesFlowerDetailsPresenter bound to the flower id
 * given at construction.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.PricesService
import com.talnetro.android_app.presentation.presenter.prices.PricesFlowerDetailsPresenter
import dagger.Module
import dagger.Provides

@Module
class PricesFlowerDetailsModule(private val flowerId: Int) {

    /**
     * Dagger resolves pricesService and rxSchedulers from the graph, but the flower id comes from
     * this module instance, so the module must be built with it and handed to the component.
     */
    @Provides
    fun createPricesFlowerDetailsPresenter(
        pricesService: PricesService,
        rxSchedulers: RxSchedulers
    ) = PricesFlowerDetailsPresenter(flowerId, pricesService, rxSchedulers)
}
