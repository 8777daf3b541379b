/*
 * Tells Dagger to build LogisticTariffsPresenter from the logistic service and Rx schedulers; the
 * module holds no state of its own.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.LogisticService
import com.talnetro.android_app.presentation.presenter.logistic.LogisticTariffsPresenter
import dagger.Module
import dagger.Provides

@Module
class LogisticTariffsModule {

    /**
     * This provider is unscoped, so each request yields a new presenter.
     */
    @Provides
    fun provideLogisticTariffsPresenter(
        logisticService: LogisticService,
        schedulers: RxSchedulers
    ): LogisticTariffsPresenter {
        return LogisticTariffsPresenter(
            logisticService,
            schedulers
        )
    }
}
