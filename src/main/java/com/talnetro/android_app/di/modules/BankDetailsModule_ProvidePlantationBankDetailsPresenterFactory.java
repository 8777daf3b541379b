/*
 * Dagger Factory that produces a BankDetailsPresenter from a BankDetailsModule and three
 * providers. get() hands the providers to proxyProvidePresenter, which resolves schedulers,
 * profile service and current user in that order and calls providePlantationBankDetailsPresenter;
 * that method delegates to the module's createPresenter and rejects null. create() is a static
 * shortcut for the constructor.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.profile.BankDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankDetailsModule_ProvidePlantationBankDetailsPresenterFactory
        implements Factory<BankDetailsPresenter> {
    private final BankDetailsModule module;
    /**
     * The three providers are held unresolved; nothing is looked up until a presenter is asked
     * for.
     */
    private final Provider<RxSchedulers> schedulersProvider;
    private final Provider<ProfileService> profileServiceProvider;
    private final Provider<CurrentUser> currentUserProvider;

    public BankDetailsModule_ProvidePlantationBankDetailsPresenterFactory(
            BankDetailsModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<ProfileService> profileServiceProvider,
            Provider<CurrentUser> currentUserProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.currentUserProvider = currentUserProvider;
    }

    @Override
    public BankDetailsPresenter get() {
        // Every call builds a new presenter through the module, calling all three providers again.
        return proxyProvidePresenter(
                module, schedulersProvider, profileServiceProvider, currentUserProvider);
    }

    public static BankDetailsModule_ProvidePlantationBankDetailsPresenterFactory create(
            BankDetailsModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<ProfileService> profileServiceProvider,
            Provider<CurrentUser> currentUserProvider) {
        return new BankDetailsModule_ProvidePlantationBankDetailsPresenterFactory(
                module, schedulersProvider, profileServiceProvider, currentUserProvider);
    }

    public static BankDetailsPresenter proxyProvidePresenter(
            BankDetailsModule instance,
            Provider<RxSchedulers> schedulersProvider,
            Provider<ProfileService> profileServiceProvider,
            Provider<CurrentUser> currentUserProvider) {
        // Schedulers come first here and in createPresenter's parameter list, while the presenter
        // constructor itself wants the profile service first; the module does that reordering.
        return providePlantationBankDetailsPresenter(
                instance,
                schedulersProvider.get(),
                profileServiceProvider.get(),
                currentUserProvider.get());
    }

    public static BankDetailsPresenter providePlantationBankDetailsPresenter(
            BankDetailsModule instance,
            RxSchedulers schedulers,
            ProfileService profileService,
            CurrentUser currentUser) {
        // If createPresenter returns null, checkNotNull throws a NullPointerException with this
        // message instead of injecting null.
        return Preconditions.checkNotNull(
                instance.createPresenter(schedulers, profileService, currentUser),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
