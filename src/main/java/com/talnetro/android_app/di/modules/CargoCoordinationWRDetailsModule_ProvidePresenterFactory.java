/*
 * Dagger Factory for CoordinationWRDetailsPresenter. It keeps a CargoCoordinationWRDetailsModule
 * with providers of DocumentsService and RxSchedulers; get() resolves both through
 * proxyProvidePresenter, and providePresenter forwards them to the module's
 * provideCoordinationWRDetailsPresenter and refuses a null result. create() is a static
 * alternative to the constructor.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationWRDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CargoCoordinationWRDetailsModule_ProvidePresenterFactory
        implements Factory<CoordinationWRDetailsPresenter> {
    private final CargoCoordinationWRDetailsModule module;
    /**
     * Only providers are stored here, so no service or schedulers are obtained until get() is
     * called.
     */
    private final Provider<DocumentsService> documentsServiceProvider;
    private final Provider<RxSchedulers> schedulersProvider;

    public CargoCoordinationWRDetailsModule_ProvidePresenterFactory(
            CargoCoordinationWRDetailsModule module,
            Provider<DocumentsService> documentsServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.module = module;
        this.documentsServiceProvider = documentsServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public CoordinationWRDetailsPresenter get() {
        // A new presenter comes back on every call, since this factory holds no result.
        return proxyProvidePresenter(module, documentsServiceProvider, schedulersProvider);
    }

    public static CargoCoordinationWRDetailsModule_ProvidePresenterFactory create(
            CargoCoordinationWRDetailsModule module,
            Provider<DocumentsService> documentsServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        return new CargoCoordinationWRDetailsModule_ProvidePresenterFactory(
                module, documentsServiceProvider, schedulersProvider);
    }

    public static CoordinationWRDetailsPresenter proxyProvidePresenter(
            CargoCoordinationWRDetailsModule instance,
            Provider<DocumentsService> documentsServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        // One get() on each provider per presenter, documents service first.
        return providePresenter(
                instance, documentsServiceProvider.get(), schedulersProvider.get());
    }

    public static CoordinationWRDetailsPresenter providePresenter(
            CargoCoordinationWRDetailsModule instance,
            DocumentsService documentsService,
            RxSchedulers schedulers) {
        // Null from the module raises a NullPointerException with this message rather than being
        // injected.
        return Preconditions.checkNotNull(
                instance.provideCoordinationWRDetailsPresenter(documentsService, schedulers),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
