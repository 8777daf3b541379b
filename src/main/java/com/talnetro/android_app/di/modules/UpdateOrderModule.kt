/*
 * Holds an order and a comment string and passes both, followed by the orders and profile services
 * and schedulers, to a new UpdateOrderDialogPresenter.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.view.orders.update.UpdateOrderDialogPresenter

/**
 * Both values are non-null by type, so callers must supply an order and a comment, though the
 * comment may be an empty string.
 */
class UpdateOrderModule(private val order: DOrder, private val comment: String) {

    fun createUpdateOrderDialogPresenter(
        ordersService: OrdersService,
        profileService: ProfileService,
        schedulers: RxSchedulers
    ) = UpdateOrderDialogPresenter(order, comment, ordersService, profileService, schedulers)
}
