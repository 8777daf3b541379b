/*
 * Declares a Dagger module whose provider builds a PricesPlantationDetailsPresenter from a
 * plantation id and a flower id held by the module.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.PricesService
import com.talnetro.android_app.presentation.presenter.prices.PricesPlantationDetailsPresenter
import dagger.Module
import dagger.Provides

@Module
class PricesPlantationDetailsModule(private val plantationId: Int, private val flowerId: Int) {

    /**
     * The two ids share the Int type, so swapping them when the module is built would compile
     * without complaint.
     */
    @Provides
    fun createPricesPlantationDetailsPresenter(
        pricesService: PricesService,
        rxSchedulers: RxSchedulers
    ) = PricesPlantationDetailsPresenter(plantationId, flowerId, pricesService, rxSchedulers)
}
