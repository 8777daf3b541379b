/*
 * Tells Dagger how to build a BalanceListPresenter from the BalanceService and RxSchedulers that
 * the component already binds.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.BalanceService
import com.talnetro.android_app.presentation.presenter.balance.BalanceListPresenter
import dagger.Module
import dagger.Provides

@Module
class BalanceListModule {
    /**
     * There is no scope annotation, so Dagger calls this for every injection and each request gets
     * a new presenter.
     */
    @Provides
    fun provideBalanceListPresenter(
        balanceService: BalanceService,
        rxSchedulers: RxSchedulers
    ): BalanceListPresenter {
        return BalanceListPresenter(
            balanceService,
            rxSchedulers
        )
    }
}
