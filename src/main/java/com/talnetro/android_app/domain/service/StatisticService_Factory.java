/*
 * Creates StatisticService for Dagger from four Providers. get() passes them to newInstance, which
 * resolves each Provider once and calls the StatisticService constructor in its parameter order.
 * Each get() therefore yields a new service, and with it a new, empty in-memory statistic cache.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.database.repository.StatisticLocalRepository;
import com.talnetro.android_app.data.network.repository.StatisticRemoteRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticService_Factory implements Factory<StatisticService> {
    private final Provider<StatisticLocalRepository> localRepositoryProvider;

    private final Provider<StatisticRemoteRepository> remoteRepositoryProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    private final Provider<Gson> gsonProvider;

    public StatisticService_Factory(Provider<StatisticLocalRepository> localRepositoryProvider,
            Provider<StatisticRemoteRepository> remoteRepositoryProvider,
            Provider<RxSchedulers> schedulersProvider, Provider<Gson> gsonProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public StatisticService get() {
        // The Providers are resolved inside newInstance, not here.
        return newInstance(localRepositoryProvider, remoteRepositoryProvider, schedulersProvider, gsonProvider);
    }

    public static StatisticService_Factory create(
            Provider<StatisticLocalRepository> localRepositoryProvider,
            Provider<StatisticRemoteRepository> remoteRepositoryProvider,
            Provider<RxSchedulers> schedulersProvider, Provider<Gson> gsonProvider) {
        // Has the same effect as calling the constructor directly.
        return new StatisticService_Factory(localRepositoryProvider, remoteRepositoryProvider, schedulersProvider, gsonProvider);
    }

    public static StatisticService newInstance(
            Provider<StatisticLocalRepository> localRepositoryProvider,
            Provider<StatisticRemoteRepository> remoteRepositoryProvider,
            Provider<RxSchedulers> schedulersProvider, Provider<Gson> gsonProvider) {
        // Argument order follows the constructor: local repository, remote repository, schedulers,
        // then Gson.
        return new StatisticService(localRepositoryProvider.get(), remoteRepositoryProvider.get(), schedulersProvider.get(), gsonProvider.get());
    }
}
