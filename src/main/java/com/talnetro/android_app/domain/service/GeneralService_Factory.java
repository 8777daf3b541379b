/*
 * Builds GeneralService instances for Dagger through its Factory interface: each get() call pulls
 * a repository, schedulers and the current user from their providers and constructs a new
 * GeneralService.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralService_Factory implements Factory<GeneralService> {
  private final Provider<GeneralRemoteRepository> remoteRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public GeneralService_Factory(Provider<GeneralRemoteRepository> remoteRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CurrentUser> currentUserProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public GeneralService get() {
    return newGeneralService(remoteRepositoryProvider, schedulersProvider, currentUserProvider);
  }

  public static GeneralService_Factory create(
      Provider<GeneralRemoteRepository> remoteRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CurrentUser> currentUserProvider) {
    return new GeneralService_Factory(remoteRepositoryProvider, schedulersProvider, currentUserProvider);
  }

  /**
   * Calls each provider's get() once per construction, so scoping depends on how each provider was
   * bound.
   */
  public static GeneralService newGeneralService(Provider<GeneralRemoteRepository> remoteRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CurrentUser> currentUserProvider) {
    return new GeneralService(remoteRepositoryProvider.get(), schedulersProvider.get(), currentUserProvider.get());
  }
}
