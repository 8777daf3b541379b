/*
 * Captures an order id, its state string and an optional row, then forwards them with the orders
 * service, change validation and schedulers to a new OrderRowDetailsPresenter.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.validation.OrderRowMainParamsChangesValidation
import com.talnetro.android_app.presentation.presenter.orders.row.details.OrderRowDetailsPresenter

/**
 * row may be null and is passed to the presenter without checks.
 */
class OrderRowDetailsModule(
    private val orderId: Long,
    private val orderState: String,
    private val row: DOrderDetails.Row?
) {

    fun createOrderRowDetailsPresenter(
        orderService: OrdersService,
        changesValidation: OrderRowMainParamsChangesValidation,
        rxSchedulers: RxSchedulers
    ) = OrderRowDetailsPresenter(orderId, orderState, row, orderService, changesValidation, rxSchedulers)
}
