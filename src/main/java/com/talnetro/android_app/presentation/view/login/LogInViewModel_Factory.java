/*
 * Dagger Factory that creates a LogInViewModel from five providers. The constructor, or the static
 * create, only stores them. Each get() call delegates to newInstance, which resolves every
 * provider at that moment and passes the values to a new view model. No instance is kept, so
 * repeated get() calls return different view models.
 */
package com.talnetro.android_app.presentation.view.login;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.domain.service.GeneralService;
import com.talnetro.android_app.domain.service.ToolsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogInViewModel_Factory implements Factory<LogInViewModel> {

    /**
     * Providers are stored instead of values, so resolution is deferred to each get() call.
     */
    private final Provider<AuthorizeRemoteRepository> authorizeRepositoryProvider;

    private final Provider<GeneralService> generalServiceProvider;

    private final Provider<ToolsService> toolsServiceProvider;

    private final Provider<VersionSettings> versionSettingsProvider;

    private final Provider<CurrentUser> currentUserProvider;

    public LogInViewModel_Factory(Provider<AuthorizeRemoteRepository> authorizeRepositoryProvider, Provider<GeneralService> generalServiceProvider, Provider<ToolsService> toolsServiceProvider, Provider<VersionSettings> versionSettingsProvider, Provider<CurrentUser> currentUserProvider) {
        this.authorizeRepositoryProvider = authorizeRepositoryProvider;
        this.generalServiceProvider = generalServiceProvider;
        this.toolsServiceProvider = toolsServiceProvider;
        this.versionSettingsProvider = versionSettingsProvider;
        this.currentUserProvider = currentUserProvider;
    }

    @Override
    public LogInViewModel get() {
        return newInstance(authorizeRepositoryProvider, generalServiceProvider, toolsServiceProvider, versionSettingsProvider, currentUserProvider);
    }

    public static LogInViewModel_Factory create(Provider<AuthorizeRemoteRepository> authorizeRepositoryProvider, Provider<GeneralService> generalServiceProvider, Provider<ToolsService> toolsServiceProvider, Provider<VersionSettings> versionSettingsProvider, Provider<CurrentUser> currentUserProvider) {
        return new LogInViewModel_Factory(authorizeRepositoryProvider, generalServiceProvider, toolsServiceProvider, versionSettingsProvider, currentUserProvider);
    }

    /**
     * The argument order matches LogInViewModel's constructor: repository first and current user
     * last. This differs from the order used by the LogInAsUserViewModel factory.
     */
    public static LogInViewModel newInstance(Provider<AuthorizeRemoteRepository> authorizeRepositoryProvider, Provider<GeneralService> generalServiceProvider, Provider<ToolsService> toolsServiceProvider, Provider<VersionSettings> versionSettingsProvider, Provider<CurrentUser> currentUserProvider) {
        // All five providers are queried here in argument order, once per view model built.
        return new LogInViewModel(authorizeRepositoryProvider.get(), generalServiceProvider.get(), toolsServiceProvider.get(), versionSettingsProvider.get(), currentUserProvider.get());
    }
}
