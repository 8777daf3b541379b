/*
 * Hands Dagger a ConverterPresenter wired directly to the converter remote repository and the Rx
 * schedulers, with no domain service in between.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.repository.ConverterRemoteRepository
import com.talnetro.android_app.presentation.presenter.converter.ConverterPresenter
import dagger.Module
import dagger.Provides

@Module
class ConverterModule {

    /**
     * This provider is unscoped, so a new presenter is built for each injection.
     */
    @Provides
    fun provideConverterPresenter(
        converterRemoteRepository: ConverterRemoteRepository,
        schedulers: RxSchedulers
    ): ConverterPresenter {
        return ConverterPresenter(
            converterRemoteRepository,
            schedulers
        )
    }
}
