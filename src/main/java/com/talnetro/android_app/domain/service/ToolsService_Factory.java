/*
 * Creates ToolsService for Dagger from Providers of the remote repository, the current user and
 * the schedulers. get() calls newInstance, which resolves each Provider once and passes the values
 * to the ToolsService constructor, so each get() gives a new service.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.ToolsRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsService_Factory implements Factory<ToolsService> {
    private final Provider<ToolsRemoteRepository> remoteRepositoryProvider;

    private final Provider<CurrentUser> currentUserProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    public ToolsService_Factory(
            Provider<ToolsRemoteRepository> remoteRepositoryProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.currentUserProvider = currentUserProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public ToolsService get() {
        // Delegates so that get() and direct static callers share the same construction path.
        return newInstance(remoteRepositoryProvider, currentUserProvider, schedulersProvider);
    }

    public static ToolsService_Factory create(
            Provider<ToolsRemoteRepository> remoteRepositoryProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<RxSchedulers> schedulersProvider) {
        // Has the same effect as calling the constructor with these Providers.
        return new ToolsService_Factory(remoteRepositoryProvider, currentUserProvider, schedulersProvider);
    }

    public static ToolsService newInstance(
            Provider<ToolsRemoteRepository> remoteRepositoryProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<RxSchedulers> schedulersProvider) {
        // Argument order matches the ToolsService constructor: remote repository, current user,
        // then schedulers.
        return new ToolsService(remoteRepositoryProvider.get(), currentUserProvider.get(), schedulersProvider.get());
    }
}
