/*
 * Provides the two future purchase presenters, one for plantations and one for flowers. Both are
 * built from the same orders service, prices service and schedulers. The module holds no state,
 * and the two providers do not call each other, so either presenter can be requested alone.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.PricesService
import com.talnetro.android_app.presentation.presenter.orders.future.FuturePurchaseFlowerPresenter
import com.talnetro.android_app.presentation.presenter.orders.future.FuturePurchasePlantationPresenter
import dagger.Module
import dagger.Provides

@Module
class FuturePurchaseModule {

    /**
     * Both bindings in this module are unscoped, so each injection of either presenter type yields
     * a new instance.
     */
    @Provides
    fun providePlantationPresenter(
        ordersService: OrdersService,
        pricesService: PricesService,
        rxSchedulers: RxSchedulers
    ): FuturePurchasePlantationPresenter {
        return FuturePurchasePlantationPresenter(
            ordersService,
            pricesService,
            rxSchedulers
        )
    }

    @Provides
    fun provideFlowerPresenter(
        ordersService: OrdersService,
        pricesService: PricesService,
        rxSchedulers: RxSchedulers
    ): FuturePurchaseFlowerPresenter {
        return FuturePurchaseFlowerPresenter(
            ordersService,
            pricesService,
            rxSchedulers
        )
    }
}
