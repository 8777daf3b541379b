/*
 * Forwards an order id, a state string and an optional row, together with the orders service and
 * schedulers, into a new OrderRowReplacementPresenter.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.presentation.presenter.orders.row.replacement.OrderRowReplacementPresenter

class OrderRowReplacementsModule(
    private val orderId: Long,
    private val orderState: String,
    private val row: DOrderDetails.Row?
) {

    /**
     * Each call creates a separate presenter instance.
     */
    fun createOrderRowReplacementPresenter(
        orderService: OrdersService,
        rxSchedulers: RxSchedulers
    ) = OrderRowReplacementPresenter(orderId, orderState, row, orderService, rxSchedulers)
}
