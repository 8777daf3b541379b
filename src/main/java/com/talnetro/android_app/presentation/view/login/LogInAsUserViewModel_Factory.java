/*
 * Dagger Factory that builds a new LogInAsUserViewModel from six providers. The constructor, or
 * the static create, only stores the providers. Each get() goes through newInstance, which pulls
 * one value from every provider at that moment and passes them positionally to the view model's
 * constructor. Nothing is cached here, so every get() call yields a fresh view model.
 */
package com.talnetro.android_app.presentation.view.login;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.domain.service.GeneralService;
import com.talnetro.android_app.domain.service.ToolsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogInAsUserViewModel_Factory implements Factory<LogInAsUserViewModel> {

    /**
     * Providers are kept instead of resolved values, so each dependency is looked up again on
     * every get() call.
     */
    private final Provider<CurrentUser> currentUserProvider;

    private final Provider<AuthorizeRemoteRepository> authorizeRepositoryProvider;

    private final Provider<VersionSettings> versionSettingsProvider;

    private final Provider<ToolsService> toolsServiceProvider;

    private final Provider<GeneralService> generalServiceProvider;

    private final Provider<MarketCacheManager> marketCacheManagerProvider;

    public LogInAsUserViewModel_Factory(Provider<CurrentUser> currentUserProvider, Provider<AuthorizeRemoteRepository> authorizeRepositoryProvider, Provider<VersionSettings> versionSettingsProvider, Provider<ToolsService> toolsServiceProvider, Provider<GeneralService> generalServiceProvider, Provider<MarketCacheManager> marketCacheManagerProvider) {
        this.currentUserProvider = currentUserProvider;
        this.authorizeRepositoryProvider = authorizeRepositoryProvider;
        this.versionSettingsProvider = versionSettingsProvider;
        this.toolsServiceProvider = toolsServiceProvider;
        this.generalServiceProvider = generalServiceProvider;
        this.marketCacheManagerProvider = marketCacheManagerProvider;
    }

    @Override
    public LogInAsUserViewModel get() {
        return newInstance(currentUserProvider, authorizeRepositoryProvider, versionSettingsProvider, toolsServiceProvider, generalServiceProvider, marketCacheManagerProvider);
    }

    /**
     * Static equivalent of the constructor. It stores the six providers without calling any of
     * them.
     */
    public static LogInAsUserViewModel_Factory create(Provider<CurrentUser> currentUserProvider, Provider<AuthorizeRemoteRepository> authorizeRepositoryProvider, Provider<VersionSettings> versionSettingsProvider, Provider<ToolsService> toolsServiceProvider, Provider<GeneralService> generalServiceProvider, Provider<MarketCacheManager> marketCacheManagerProvider) {
        return new LogInAsUserViewModel_Factory(currentUserProvider, authorizeRepositoryProvider, versionSettingsProvider, toolsServiceProvider, generalServiceProvider, marketCacheManagerProvider);
    }

    /**
     * The argument order follows LogInAsUserViewModel's constructor: current user, authorization
     * repository, version settings, tools service, general service and market cache manager.
     */
    public static LogInAsUserViewModel newInstance(Provider<CurrentUser> currentUserProvider, Provider<AuthorizeRemoteRepository> authorizeRepositoryProvider, Provider<VersionSettings> versionSettingsProvider, Provider<ToolsService> toolsServiceProvider, Provider<GeneralService> generalServiceProvider, Provider<MarketCacheManager> marketCacheManagerProvider) {
        // Each provider's get() runs here in argument order. Whether it returns a shared or a new
        // object depends on how that provider is bound.
        return new LogInAsUserViewModel(currentUserProvider.get(), authorizeRepositoryProvider.get(), versionSettingsProvider.get(), toolsServiceProvider.get(), generalServiceProvider.get(), marketCacheManagerProvider.get());
    }
}
