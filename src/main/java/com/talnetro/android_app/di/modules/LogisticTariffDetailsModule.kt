/*
 * Builds LogisticTariffDetailsPresenter from the logistic service and schedulers, plus an
 * arguments object fixed when the module is constructed.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.LogisticService
import com.talnetro.android_app.presentation.model.logistic.LogisticTariffDetailsArgs
import com.talnetro.android_app.presentation.presenter.logistic.LogisticTariffDetailsPresenter
import dagger.Module
import dagger.Provides

/**
 * args is nullable and reaches the presenter exactly as given, so a null value here is passed on
 * to the presenter.
 */
@Module
class LogisticTariffDetailsModule(private val args: LogisticTariffDetailsArgs?) {

    @Provides
    fun provideLogisticTariffDetailsPresenter(
        logisticService: LogisticService,
        schedulers: RxSchedulers
    ): LogisticTariffDetailsPresenter {
        return LogisticTariffDetailsPresenter(
            args,
            logisticService,
            schedulers
        )
    }
}
