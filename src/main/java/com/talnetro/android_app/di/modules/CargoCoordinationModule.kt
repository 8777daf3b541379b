/*
 * Builds a CoordinationPresenter from the documents service, current user and schedulers, plus a
 * Boolean flag that is fixed when the module is constructed.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.DocumentsService
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationPresenter
import dagger.Module
import dagger.Provides

@Module
class CargoCoordinationModule(private val enabled: Boolean) {

    @Provides
    fun provideCoordinationPresenter(
        service: DocumentsService,
        currentUser: CurrentUser,
        schedulers: RxSchedulers
    ): CoordinationPresenter {
        // Arguments are positional, so schedulers come before currentUser here even though the
        // provider receives them the other way round.
        return CoordinationPresenter(
            service,
            schedulers,
            currentUser,
            enabled
        )
    }
}
