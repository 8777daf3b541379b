/*
 * Dagger Factory for CoordinationDetailsPresenter from a CargoCoordinationDetailsModule. It stores
 * providers for DocumentsService and RxSchedulers; get() resolves both and passes them to the
 * module's provideCoordinationDetailsPresenter, and a null result is rejected. create() and the
 * static providePresenter() give the same result without calling get() on an instance.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CargoCoordinationDetailsModule_ProvidePresenterFactory
        implements Factory<CoordinationDetailsPresenter> {
    private final CargoCoordinationDetailsModule module;
    /**
     * Held as providers so the documents service and schedulers are requested only when a
     * presenter is built, never at construction.
     */
    private final Provider<DocumentsService> documentsServiceProvider;
    private final Provider<RxSchedulers> schedulersProvider;

    public CargoCoordinationDetailsModule_ProvidePresenterFactory(
            CargoCoordinationDetailsModule module,
            Provider<DocumentsService> documentsServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.module = module;
        this.documentsServiceProvider = documentsServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public CoordinationDetailsPresenter get() {
        // Produces a new presenter on each call; this class keeps no reference to earlier ones.
        return proxyProvidePresenter(module, documentsServiceProvider, schedulersProvider);
    }

    public static CargoCoordinationDetailsModule_ProvidePresenterFactory create(
            CargoCoordinationDetailsModule module,
            Provider<DocumentsService> documentsServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        return new CargoCoordinationDetailsModule_ProvidePresenterFactory(
                module, documentsServiceProvider, schedulersProvider);
    }

    public static CoordinationDetailsPresenter proxyProvidePresenter(
            CargoCoordinationDetailsModule instance,
            Provider<DocumentsService> documentsServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        // The documents service is fetched before the schedulers, one provider call each per
        // presenter.
        return providePresenter(
                instance, documentsServiceProvider.get(), schedulersProvider.get());
    }

    public static CoordinationDetailsPresenter providePresenter(
            CargoCoordinationDetailsModule instance,
            DocumentsService documentsService,
            RxSchedulers schedulers) {
        // checkNotNull turns a null presenter into a NullPointerException with this message rather
        // than letting null be injected.
        return Preconditions.checkNotNull(
                instance.provideCoordinationDetailsPresenter(documentsService, schedulers),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
