/*
 * Builds a CreateOrderDialogPresenter from five per-dialog values captured by the module
 * constructor. It adds the orders service, profile service, current user and schedulers, which
 * Dagger resolves.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.orders.TTruck
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialogPresenter
import dagger.Module
import dagger.Provides

/**
 * Dagger cannot instantiate this module itself, so the caller supplies orderId, state, truck,
 * point and client. None of these values is nullable.
 */
@Module
class CreateOrderModule(
    private val orderId: Long,
    private val state: String,
    private val truck: TTruck,
    private val point: TPoint,
    private val client: TUser
) {

    @Provides
    fun provideCreateOrderPresenter(
        ordersService: OrdersService,
        profileService: ProfileService,
        currentUser: CurrentUser,
        schedulers: RxSchedulers
    ): CreateOrderDialogPresenter {
        // The constructor values come first, in declaration order, followed by the injected
        // dependencies.
        return CreateOrderDialogPresenter(
            orderId,
            state,
            truck,
            point,
            client,
            ordersService,
            profileService,
            currentUser,
            schedulers
        )
    }
}
