/*
 * Dagger Factory for BalanceListPresenter. It keeps a BalanceListModule and two providers; get()
 * resolves BalanceService and RxSchedulers from them, hands both to the module's
 * provideBalanceListPresenter, then rejects a null result. The static create() and
 * providePresenter() allow building the factory or the presenter without going through get().
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.BalanceService;
import com.talnetro.android_app.presentation.presenter.balance.BalanceListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BalanceListModule_ProvidePresenterFactory
        implements Factory<BalanceListPresenter> {
    private final BalanceListModule module;
    /**
     * Stored as providers so the service and schedulers are looked up only when get() runs, not
     * when the factory is built.
     */
    private final Provider<BalanceService> balanceServiceProvider;
    private final Provider<RxSchedulers> schedulersProvider;

    public BalanceListModule_ProvidePresenterFactory(
            BalanceListModule module,
            Provider<BalanceService> balanceServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.module = module;
        this.balanceServiceProvider = balanceServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public BalanceListPresenter get() {
        return proxyProvidePresenter(module, balanceServiceProvider, schedulersProvider);
    }

    public static BalanceListModule_ProvidePresenterFactory create(
            BalanceListModule module,
            Provider<BalanceService> balanceServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        return new BalanceListModule_ProvidePresenterFactory(
                module, balanceServiceProvider, schedulersProvider);
    }

    public static BalanceListPresenter proxyProvidePresenter(
            BalanceListModule instance,
            Provider<BalanceService> balanceServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        // Each provider's get() runs once per presenter; whether repeated presenters share a
        // service depends on how that provider is bound.
        return providePresenter(
                instance, balanceServiceProvider.get(), schedulersProvider.get());
    }

    public static BalanceListPresenter providePresenter(
            BalanceListModule instance, BalanceService balanceService, RxSchedulers schedulers) {
        // Null from the module ends in a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideBalanceListPresenter(balanceService, schedulers),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
