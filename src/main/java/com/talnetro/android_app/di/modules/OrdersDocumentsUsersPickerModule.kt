/*
 * Keeps a document id and an optional user, and builds an OrdersDocumentsUsersPickerPresenter from
 * them plus an authorization repository, the orders service and schedulers.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.presentation.presenter.orders.documents.OrdersDocumentsUsersPickerPresenter

class OrdersDocumentsUsersPickerModule(private val documentId: Int, private val user: TUser?) {

    fun createOrdersDocumentsUsersPickerPresenter(
       remoteRepository: AuthorizeRemoteRepository,
        ordersService: OrdersService,
        schedulers: RxSchedulers
    ): OrdersDocumentsUsersPickerPresenter {
        // user is passed before documentId, the reverse of the constructor, and remoteRepository
        // comes after ordersService although it is received first.
        return OrdersDocumentsUsersPickerPresenter(user,documentId, ordersService, remoteRepository,schedulers)
    }
}
