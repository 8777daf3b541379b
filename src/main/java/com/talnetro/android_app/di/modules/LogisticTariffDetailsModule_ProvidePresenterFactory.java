/*
 * Supplies a LogisticTariffDetailsPresenter by resolving a LogisticService and an RxSchedulers and
 * handing both to the module's provideLogisticTariffDetailsPresenter. get() and provideInstance
 * resolve the two providers in the same order and share proxyProvidePresenter, which is the only
 * place the module is invoked. The constructor only stores references, so each request calls both
 * providers afresh.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.LogisticService;
import com.talnetro.android_app.presentation.presenter.logistic.LogisticTariffDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogisticTariffDetailsModule_ProvidePresenterFactory implements Factory<LogisticTariffDetailsPresenter> {
    /**
     * Captured once; every presenter from this factory comes from this same module object.
     */
    private final LogisticTariffDetailsModule module;

    private final Provider<LogisticService> logisticServiceProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    public LogisticTariffDetailsModule_ProvidePresenterFactory(LogisticTariffDetailsModule module,
            Provider<LogisticService> logisticServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.module = module;
        this.logisticServiceProvider = logisticServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public LogisticTariffDetailsPresenter get() {
        // The logistic service is resolved first, then the schedulers, matching the module
        // method's parameter order.
        return proxyProvidePresenter(module, logisticServiceProvider.get(), schedulersProvider.get());
    }

    public static LogisticTariffDetailsModule_ProvidePresenterFactory create(
        LogisticTariffDetailsModule module,
        Provider<LogisticService> logisticServiceProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return new LogisticTariffDetailsModule_ProvidePresenterFactory(module, logisticServiceProvider, schedulersProvider);
    }

    /**
     * Static counterpart to get() for callers that do not keep a factory instance.
     */
    public static LogisticTariffDetailsPresenter provideInstance(
        LogisticTariffDetailsModule module,
        Provider<LogisticService> logisticServiceProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return proxyProvidePresenter(module, logisticServiceProvider.get(), schedulersProvider.get());
    }

    public static LogisticTariffDetailsPresenter proxyProvidePresenter(
        LogisticTariffDetailsModule instance, LogisticService logisticService,
        RxSchedulers schedulers) {
        // The module's result must not be null; if it is, checkNotNull throws a
        // NullPointerException with this message instead of passing null on.
        return Preconditions.checkNotNull(instance.provideLogisticTariffDetailsPresenter(logisticService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
