/*
 * Supplies GeneralUserFilterPresenter with the authorize remote repository and Rx schedulers
 * directly, without a domain service layer.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository
import com.talnetro.android_app.presentation.presenter.main.GeneralUserFilterPresenter
import dagger.Module
import dagger.Provides

@Module
class GeneralUserFilterModule {
    /**
     * This provider is unscoped, so Dagger builds a new presenter for each injection.
     */
    @Provides
    fun provideGeneralUserFilterPresenter(
        remoteRepository: AuthorizeRemoteRepository,
        schedulers: RxSchedulers
    ): GeneralUserFilterPresenter {
        return GeneralUserFilterPresenter(remoteRepository, schedulers)
    }
}
