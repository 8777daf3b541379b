/*
 * Dagger Factory for ClaimDetailsPresenter. It stores a ClaimDetailsModule, which already holds
 * the claim's own data, and providers of RxSchedulers, CurrentUser and DocumentsService; get()
 * resolves those through proxyProvidePresenter, and providePresenter hands them to the module's
 * createPresenter behind a null check. create() builds the factory statically.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.claims.ClaimDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClaimDetailsModule_ProvidePresenterFactory
        implements Factory<ClaimDetailsPresenter> {
    private final ClaimDetailsModule module;
    /**
     * Providers are held instead of values so schedulers, user and documents service are resolved
     * only when a presenter is requested, not when the factory is built.
     */
    private final Provider<RxSchedulers> schedulersProvider;
    private final Provider<CurrentUser> currentUserProvider;
    private final Provider<DocumentsService> documentsServiceProvider;

    public ClaimDetailsModule_ProvidePresenterFactory(
            ClaimDetailsModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<DocumentsService> documentsServiceProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.currentUserProvider = currentUserProvider;
        this.documentsServiceProvider = documentsServiceProvider;
    }

    @Override
    public ClaimDetailsPresenter get() {
        // Each call yields a new presenter, every one built from the same module and therefore
        // from the same claim id, invoice data or ids.
        return proxyProvidePresenter(
                module, schedulersProvider, currentUserProvider, documentsServiceProvider);
    }

    public static ClaimDetailsModule_ProvidePresenterFactory create(
            ClaimDetailsModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<DocumentsService> documentsServiceProvider) {
        return new ClaimDetailsModule_ProvidePresenterFactory(
                module, schedulersProvider, currentUserProvider, documentsServiceProvider);
    }

    public static ClaimDetailsPresenter proxyProvidePresenter(
            ClaimDetailsModule instance,
            Provider<RxSchedulers> schedulersProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<DocumentsService> documentsServiceProvider) {
        // Resolution order is schedulers, current user, documents service, matching
        // createPresenter's parameters.
        return providePresenter(
                instance,
                schedulersProvider.get(),
                currentUserProvider.get(),
                documentsServiceProvider.get());
    }

    public static ClaimDetailsPresenter providePresenter(
            ClaimDetailsModule instance,
            RxSchedulers schedulers,
            CurrentUser currentUser,
            DocumentsService documentsService) {
        // A null presenter becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.createPresenter(schedulers, currentUser, documentsService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
