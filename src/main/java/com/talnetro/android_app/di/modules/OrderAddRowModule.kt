/*
 * Stores the order id, row number and state string chosen at construction and combines them with
 * six caller-supplied collaborators to build an OrderAddRowPresenter. The three stored values come
 * first in the presenter call, followed by the services, mappers, validation and schedulers in the
 * same order they are received.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.domain.validation.OrderAddRowValidation
import com.talnetro.android_app.presentation.mapper.BaseLikeConflictMapper
import com.talnetro.android_app.presentation.mapper.EmbargoConflictMapper
import com.talnetro.android_app.presentation.presenter.orders.OrderAddRowPresenter

class OrderAddRowModule(
    private val orderId: Long,
    private val rowNumber: Int,
    private val state: String
) {

    /**
     * Every call returns a new presenter and nothing is cached, so a caller that needs one shared
     * instance must keep the result itself.
     */
    fun createOrderAddRowPresenter(
        orderService: OrdersService,
        preferenceService: PreferenceService,
        embargoMapper: EmbargoConflictMapper,
        likeMapper: BaseLikeConflictMapper,
        validation: OrderAddRowValidation,
        rxSchedulers: RxSchedulers
    ) = OrderAddRowPresenter(
        orderId,
        rowNumber,
        state,
        orderService,
        preferenceService,
        embargoMapper,
        likeMapper,
        validation,
        rxSchedulers
    )
}
