/*
 * Creates a LikeCopyPresenter by resolving a ProfileService, a PreferenceService and an
 * RxSchedulers and passing them to the module's createPresenter. The module holds no state, so the
 * presenter's contents depend only on what the three providers return at that moment. get() and
 * the static provideInstance follow the same path through proxyProvidePresenter, which is the
 * single place the module is called and null-checked. Each request makes a new presenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.preferences.LikeCopyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikeCopyModule_ProvideLikeCopyPresenterFactory implements Factory<LikeCopyPresenter> {
    /**
     * Called on every request; it carries no settings of its own.
     */
    private final LikeCopyModule module;

    private final Provider<ProfileService> profileServiceProvider;

    private final Provider<PreferenceService> preferenceServiceProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    public LikeCopyModule_ProvideLikeCopyPresenterFactory(LikeCopyModule module,
            Provider<ProfileService> profileServiceProvider,
            Provider<PreferenceService> preferenceServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.module = module;
        this.profileServiceProvider = profileServiceProvider;
        this.preferenceServiceProvider = preferenceServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public LikeCopyPresenter get() {
        // Resolution order is profile, preferences, then schedulers. If an earlier provider
        // throws, the later ones are not queried.
        return proxyProvidePresenter(module, profileServiceProvider.get(), preferenceServiceProvider.get(), schedulersProvider.get());
    }

    public static LikeCopyModule_ProvideLikeCopyPresenterFactory create(LikeCopyModule module,
        Provider<ProfileService> profileServiceProvider,
        Provider<PreferenceService> preferenceServiceProvider,
        Provider<RxSchedulers> schedulersProvider) {
        // Only stores the arguments; no provider is touched until a presenter is requested.
        return new LikeCopyModule_ProvideLikeCopyPresenterFactory(module, profileServiceProvider, preferenceServiceProvider, schedulersProvider);
    }

    public static LikeCopyPresenter provideInstance(LikeCopyModule module,
        Provider<ProfileService> profileServiceProvider,
        Provider<PreferenceService> preferenceServiceProvider,
        Provider<RxSchedulers> schedulersProvider) {
        // Static form of get() for callers without a factory instance.
        return proxyProvidePresenter(module, profileServiceProvider.get(), preferenceServiceProvider.get(), schedulersProvider.get());
    }

    public static LikeCopyPresenter proxyProvidePresenter(LikeCopyModule instance,
        ProfileService profileService, PreferenceService preferenceService, RxSchedulers schedulers) {
        // If createPresenter returned null, checkNotNull would throw a NullPointerException with
        // this message, so a caller never receives null.
        return Preconditions.checkNotNull(instance.createPresenter(profileService, preferenceService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
