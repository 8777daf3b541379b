/*
 * Dagger Factory for CallbackCustomersPresenter. It holds a CallbackCustomersModule plus providers
 * of ProfileService, RxSchedulers and CurrentUser; get() resolves them through
 * proxyProvidePresenter, and providePresenter passes the three values to the module's
 * provideCallbackCustomersPresenter behind a null check. The static create() and
 * providePresenter() let callers skip either the constructor or the providers.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.contacts.callback.CallbackCustomersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallbackCustomersModule_ProvidePresenterFactory
        implements Factory<CallbackCustomersPresenter> {
    private final CallbackCustomersModule module;
    /**
     * Providers keep lookup lazy: the constructor only records them, so building the factory
     * resolves no ProfileService, schedulers or user.
     */
    private final Provider<ProfileService> profileServiceProvider;
    private final Provider<RxSchedulers> schedulersProvider;
    private final Provider<CurrentUser> currentUserProvider;

    public CallbackCustomersModule_ProvidePresenterFactory(
            CallbackCustomersModule module,
            Provider<ProfileService> profileServiceProvider,
            Provider<RxSchedulers> schedulersProvider,
            Provider<CurrentUser> currentUserProvider) {
        this.module = module;
        this.profileServiceProvider = profileServiceProvider;
        this.schedulersProvider = schedulersProvider;
        this.currentUserProvider = currentUserProvider;
    }

    @Override
    public CallbackCustomersPresenter get() {
        // No caching happens in this class, so each call yields a separate presenter built from
        // whatever the providers return at that moment.
        return proxyProvidePresenter(
                module, profileServiceProvider, schedulersProvider, currentUserProvider);
    }

    public static CallbackCustomersModule_ProvidePresenterFactory create(
            CallbackCustomersModule module,
            Provider<ProfileService> profileServiceProvider,
            Provider<RxSchedulers> schedulersProvider,
            Provider<CurrentUser> currentUserProvider) {
        return new CallbackCustomersModule_ProvidePresenterFactory(
                module, profileServiceProvider, schedulersProvider, currentUserProvider);
    }

    public static CallbackCustomersPresenter proxyProvidePresenter(
            CallbackCustomersModule instance,
            Provider<ProfileService> profileServiceProvider,
            Provider<RxSchedulers> schedulersProvider,
            Provider<CurrentUser> currentUserProvider) {
        // Resolution order is profile service, schedulers, then current user, matching the
        // parameter order of providePresenter.
        return providePresenter(
                instance,
                profileServiceProvider.get(),
                schedulersProvider.get(),
                currentUserProvider.get());
    }

    public static CallbackCustomersPresenter providePresenter(
            CallbackCustomersModule instance,
            ProfileService profileService,
            RxSchedulers schedulers,
            CurrentUser currentUser) {
        // A module that returns null makes this throw a NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(
                instance.provideCallbackCustomersPresenter(profileService, schedulers, currentUser),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
