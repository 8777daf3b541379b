/*
 * Dagger Factory for the cargo CoordinationPresenter. It keeps a CargoCoordinationModule and
 * providers for DocumentsService, CurrentUser and RxSchedulers; get() passes them to
 * proxyProvidePresenter, which resolves each once and calls providePresenter, and that in turn
 * asks the module's provideCoordinationPresenter and rejects null. The static create() wraps the
 * constructor.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CargoCoordinationModule_ProvidePresenterFactory
        implements Factory<CoordinationPresenter> {
    private final CargoCoordinationModule module;
    /**
     * Unlike the two coordination details factories, this one also needs the current user, so
     * three providers are held rather than two.
     */
    private final Provider<DocumentsService> documentsServiceProvider;
    private final Provider<CurrentUser> currentUserProvider;
    private final Provider<RxSchedulers> schedulersProvider;

    public CargoCoordinationModule_ProvidePresenterFactory(
            CargoCoordinationModule module,
            Provider<DocumentsService> documentsServiceProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.module = module;
        this.documentsServiceProvider = documentsServiceProvider;
        this.currentUserProvider = currentUserProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public CoordinationPresenter get() {
        // Each call builds a separate presenter; no instance is cached here.
        return proxyProvidePresenter(
                module, documentsServiceProvider, currentUserProvider, schedulersProvider);
    }

    public static CargoCoordinationModule_ProvidePresenterFactory create(
            CargoCoordinationModule module,
            Provider<DocumentsService> documentsServiceProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<RxSchedulers> schedulersProvider) {
        return new CargoCoordinationModule_ProvidePresenterFactory(
                module, documentsServiceProvider, currentUserProvider, schedulersProvider);
    }

    public static CoordinationPresenter proxyProvidePresenter(
            CargoCoordinationModule instance,
            Provider<DocumentsService> documentsServiceProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<RxSchedulers> schedulersProvider) {
        // Values are pulled in the order documents service, current user, schedulers, the same
        // order providePresenter and provideCoordinationPresenter take them.
        return providePresenter(
                instance,
                documentsServiceProvider.get(),
                currentUserProvider.get(),
                schedulersProvider.get());
    }

    public static CoordinationPresenter providePresenter(
            CargoCoordinationModule instance,
            DocumentsService documentsService,
            CurrentUser currentUser,
            RxSchedulers schedulers) {
        // If the module yields null, a NullPointerException with this message is thrown instead.
        return Preconditions.checkNotNull(
                instance.provideCoordinationPresenter(documentsService, currentUser, schedulers),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
