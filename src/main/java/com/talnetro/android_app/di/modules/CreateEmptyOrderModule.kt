/*
 * Builds the CreateEmptyOrderDialogPresenter for a given client. It combines the TUser held by the
 * module with the orders service, profile service and schedulers from the graph.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.view.orders.create.CreateEmptyOrderDialogPresenter
import dagger.Module
import dagger.Provides

/**
 * The client is fixed per module instance, so the caller creates the module with that user before
 * building the component.
 */
@Module
class CreateEmptyOrderModule(private val client: TUser) {

    @Provides
    fun provideCreateEmptyOrderPresenter(
        ordersService: OrdersService,
        profileService: ProfileService,
        schedulers: RxSchedulers
    ): CreateEmptyOrderDialogPresenter {
        return CreateEmptyOrderDialogPresenter(
            client,
            ordersService,
            profileService,
            schedulers
        )
    }
}
