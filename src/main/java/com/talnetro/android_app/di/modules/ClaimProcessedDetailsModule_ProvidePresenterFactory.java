/*
 * Dagger Factory for ClaimProcessedDetailsPresenter. It holds a ClaimProcessedDetailsModule, which
 * carries the claim, with providers of RxSchedulers and DocumentsService; get() resolves both
 * through proxyProvidePresenter, and providePresenter asks the module's createPresenter, refusing
 * null. create() is a static route to the constructor.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.claims.ClaimProcessedDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClaimProcessedDetailsModule_ProvidePresenterFactory
        implements Factory<ClaimProcessedDetailsPresenter> {
    private final ClaimProcessedDetailsModule module;
    /**
     * Kept as providers, so the schedulers and documents service are requested only when get()
     * runs.
     */
    private final Provider<RxSchedulers> schedulersProvider;
    private final Provider<DocumentsService> documentsServiceProvider;

    public ClaimProcessedDetailsModule_ProvidePresenterFactory(
            ClaimProcessedDetailsModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<DocumentsService> documentsServiceProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.documentsServiceProvider = documentsServiceProvider;
    }

    @Override
    public ClaimProcessedDetailsPresenter get() {
        // Each call returns a new presenter built around the module's claim.
        return proxyProvidePresenter(module, schedulersProvider, documentsServiceProvider);
    }

    public static ClaimProcessedDetailsModule_ProvidePresenterFactory create(
            ClaimProcessedDetailsModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<DocumentsService> documentsServiceProvider) {
        return new ClaimProcessedDetailsModule_ProvidePresenterFactory(
                module, schedulersProvider, documentsServiceProvider);
    }

    public static ClaimProcessedDetailsPresenter proxyProvidePresenter(
            ClaimProcessedDetailsModule instance,
            Provider<RxSchedulers> schedulersProvider,
            Provider<DocumentsService> documentsServiceProvider) {
        // Schedulers are resolved before the documents service, one call to each provider per
        // presenter.
        return providePresenter(
                instance, schedulersProvider.get(), documentsServiceProvider.get());
    }

    public static ClaimProcessedDetailsPresenter providePresenter(
            ClaimProcessedDetailsModule instance,
            RxSchedulers schedulers,
            DocumentsService documentsService) {
        // If createPresenter returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                instance.createPresenter(schedulers, documentsService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
