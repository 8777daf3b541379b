/*
 * Gives Dagger a recipe for CallbackCustomersPresenter, passing the profile service, Rx schedulers
 * and CurrentUser through unchanged; the module holds no state.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.presenter.contacts.callback.CallbackCustomersPresenter
import dagger.Module
import dagger.Provides

@Module
class CallbackCustomersModule {

    /**
     * This binding is unscoped, so each injection target receives its own presenter. All three
     * arguments must be bound elsewhere in the component graph.
     */
    @Provides
    fun provideCallbackCustomersPresenter(
        service: ProfileService,
        rxSchedulers: RxSchedulers,
        currentUser: CurrentUser
    ): CallbackCustomersPresenter {
        return CallbackCustomersPresenter(
            service,
            rxSchedulers,
            currentUser
        )
    }
}
