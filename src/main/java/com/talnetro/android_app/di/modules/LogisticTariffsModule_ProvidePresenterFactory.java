/*
 * Builds a LogisticTariffsPresenter by resolving a LogisticService and an RxSchedulers and calling
 * the module's provideLogisticTariffsPresenter with them. The instance get() and the static
 * provideInstance route through proxyProvidePresenter, which is the shared call-and-check step.
 * Providers are stored at construction and queried again on every request.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.LogisticService;
import com.talnetro.android_app.presentation.presenter.logistic.LogisticTariffsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogisticTariffsModule_ProvidePresenterFactory implements Factory<LogisticTariffsPresenter> {
    /**
     * Held for the factory's lifetime and called on each request.
     */
    private final LogisticTariffsModule module;

    private final Provider<LogisticService> logisticServiceProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    public LogisticTariffsModule_ProvidePresenterFactory(LogisticTariffsModule module,
            Provider<LogisticService> logisticServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.module = module;
        this.logisticServiceProvider = logisticServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public LogisticTariffsPresenter get() {
        // The logistic service is resolved before the schedulers. If either provider throws, the
        // exception reaches the caller and the module is not called.
        return proxyProvidePresenter(module, logisticServiceProvider.get(), schedulersProvider.get());
    }

    public static LogisticTariffsModule_ProvidePresenterFactory create(LogisticTariffsModule module,
        Provider<LogisticService> logisticServiceProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return new LogisticTariffsModule_ProvidePresenterFactory(module, logisticServiceProvider, schedulersProvider);
    }

    /**
     * Same outcome as get(), without needing a factory object.
     */
    public static LogisticTariffsPresenter provideInstance(LogisticTariffsModule module,
        Provider<LogisticService> logisticServiceProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return proxyProvidePresenter(module, logisticServiceProvider.get(), schedulersProvider.get());
    }

    public static LogisticTariffsPresenter proxyProvidePresenter(LogisticTariffsModule instance,
        LogisticService logisticService, RxSchedulers schedulers) {
        // A null result from the module raises a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideLogisticTariffsPresenter(logisticService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
