/*
 * Collects two optional ids, a state string, an optional row and an optional sort replacement, and
 * hands them, followed by four caller-supplied dependencies, to a new
 * OrderRowReplacementSortPresenter.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.presentation.mapper.OrderRowReplacementSortMapper
import com.talnetro.android_app.presentation.presenter.orders.row.replacement.OrderRowReplacementSortPresenter

/**
 * Only orderState is non-null; the other four values may each be null and are forwarded as they
 * are, so null handling rests with the presenter.
 */
class OrderRowReplacementSortModule(
    private val orderId: Long?,
    private val orderState: String,
    private val rowId: Long?,
    private val row: DOrderDetails.Row?,
    private val sortReplacement: DOrderDetails.Row.SortReplacement?
) {

    fun createOrderRowReplacementSortPresenter(
        orderService: OrdersService,
        preferenceService: PreferenceService,
        mapper: OrderRowReplacementSortMapper,
        rxSchedulers: RxSchedulers
    ): OrderRowReplacementSortPresenter {
        // Arguments are positional: the constructor fields in declaration order, then this
        // method's parameters in their order.
        return OrderRowReplacementSortPresenter(
            orderId, orderState, rowId, row, sortReplacement, orderService, preferenceService, mapper, rxSchedulers
        )
    }
}
