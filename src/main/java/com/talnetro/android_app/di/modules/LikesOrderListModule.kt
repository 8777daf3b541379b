/*
 * Provides LikesOrderListPresenter using the orders service and Rx schedulers bound in the
 * component; the module has no fields.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.presentation.presenter.preferences.LikesOrderListPresenter
import dagger.Module
import dagger.Provides

@Module
class LikesOrderListModule {
    /**
     * This provider is unscoped, so each injection receives a freshly built presenter.
     */
    @Provides
    fun provideLikesOrderListPresenter(
        orderService: OrdersService,
        rxSchedulers: RxSchedulers
    ): LikesOrderListPresenter {
        return LikesOrderListPresenter(
            orderService,
            rxSchedulers
        )
    }
}
