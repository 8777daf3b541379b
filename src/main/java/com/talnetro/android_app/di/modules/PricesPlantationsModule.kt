/*
 * Builds a PricesPlantationsPresenter from a prices service and schedulers; the module holds no
 * state of its own.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.PricesService
import com.talnetro.android_app.presentation.presenter.prices.PricesPlantationsPresenter

/**
 * It carries no Dagger annotations and is called directly.
 */
class PricesPlantationsModule {

    fun createPricesPlantationsPresenter(
        pricesService: PricesService,
        rxSchedulers: RxSchedulers
    ) = PricesPlantationsPresenter(pricesService, rxSchedulers)
}
