/*
 * Dagger factory that builds a BalanceService from seven injected dependencies. The constructor
 * and create only store the providers, and nothing is resolved until get, which passes them to
 * provideInstance. provideInstance pulls one value from each provider and calls the BalanceService
 * constructor, so every get call builds a new service. Whether the dependencies themselves are
 * shared depends on how those providers are scoped.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.database.repository.BalanceLocalRepository;
import com.talnetro.android_app.data.network.repository.BalanceRemoteRepository;
import com.talnetro.android_app.domain.mapper.DbBalanceOperationTypeMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceService_Factory implements Factory<BalanceService> {
  /**
   * Providers are kept unresolved, so each dependency is looked up only when an instance is
   * actually requested.
   */
  private final Provider<BalanceLocalRepository> localRepositoryProvider;

  private final Provider<BalanceRemoteRepository> remoteRepositoryProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<DbBalanceOperationTypeMapper> operationTypeMapperProvider;

  public BalanceService_Factory(
      Provider<BalanceLocalRepository> localRepositoryProvider,
      Provider<BalanceRemoteRepository> remoteRepositoryProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<DbBalanceOperationTypeMapper> operationTypeMapperProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.gsonProvider = gsonProvider;
    this.schedulersProvider = schedulersProvider;
    this.currentUserProvider = currentUserProvider;
    this.operationTypeMapperProvider = operationTypeMapperProvider;
  }

  @Override
  public BalanceService get() {
    // There is no caching here, so each call yields a distinct BalanceService.
    return provideInstance(localRepositoryProvider, remoteRepositoryProvider, profileServiceProvider, gsonProvider, schedulersProvider, currentUserProvider, operationTypeMapperProvider);
  }

  /**
   * Static equivalent of the constructor; it stores the same seven providers and resolves none of
   * them.
   */
  public static BalanceService_Factory create(
      Provider<BalanceLocalRepository> localRepositoryProvider,
      Provider<BalanceRemoteRepository> remoteRepositoryProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<DbBalanceOperationTypeMapper> operationTypeMapperProvider) {
    return new BalanceService_Factory(localRepositoryProvider, remoteRepositoryProvider, profileServiceProvider, gsonProvider, schedulersProvider, currentUserProvider, operationTypeMapperProvider);
  }

  /**
   * Being static, this can build an instance from providers without a factory object. It resolves
   * every provider in order, and an exception from any get aborts construction.
   */
  public static BalanceService provideInstance(
      Provider<BalanceLocalRepository> localRepositoryProvider,
      Provider<BalanceRemoteRepository> remoteRepositoryProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<DbBalanceOperationTypeMapper> operationTypeMapperProvider) {
    // Arguments follow the BalanceService constructor's parameter order: local and remote
    // repositories, profile service, Gson, schedulers, current user, then the operation-type
    // mapper.
    return new BalanceService(localRepositoryProvider.get(), remoteRepositoryProvider.get(), profileServiceProvider.get(), gsonProvider.get(), schedulersProvider.get(), currentUserProvider.get(), operationTypeMapperProvider.get());
  }
}
