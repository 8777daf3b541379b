/*
 * Holds two optional users and passes both, in that order, with the orders service and schedulers
 * to a new OrdersDocumentsPlantationsPresenter.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.presentation.presenter.orders.documents.plantations.OrdersDocumentsPlantationsPresenter

/**
 * Either user may be null; neither is checked here before it reaches the presenter.
 */
class OrdersDocumentsPlantationsModule(private val user: TUser?, private val secondUser: TUser?) {
    fun createOrdersDocumentsPlantationsPresenter(
        ordersService: OrdersService,
        schedulers: RxSchedulers
    ): OrdersDocumentsPlantationsPresenter {
        return OrdersDocumentsPlantationsPresenter(user, secondUser,ordersService, schedulers)
    }
}
