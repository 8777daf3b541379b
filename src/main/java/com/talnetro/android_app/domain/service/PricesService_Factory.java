/*
 * Builds PricesService instances for Dagger from five providers, which are resolved only when get
 * or newInstance is called. create wraps the providers in a factory. Each get call resolves every
 * provider once and passes the results, in constructor order, to a new PricesService, so repeated
 * calls never return the same PricesService object.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.PricesRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PricesService_Factory implements Factory<PricesService> {
  private final Provider<PricesRemoteRepository> remoteRepository;

  private final Provider<OrdersService> ordersService;

  private final Provider<ProfileService> profileService;

  private final Provider<CurrentUser> currentUser;

  private final Provider<RxSchedulers> schedulers;

  /**
   * Stores the five providers without resolving them.
   */
  public PricesService_Factory(Provider<PricesRemoteRepository> remoteRepository,
      Provider<OrdersService> ordersService, Provider<ProfileService> profileService,
      Provider<CurrentUser> currentUser, Provider<RxSchedulers> schedulers) {
    this.remoteRepository = remoteRepository;
    this.ordersService = ordersService;
    this.profileService = profileService;
    this.currentUser = currentUser;
    this.schedulers = schedulers;
  }

  @Override
  public PricesService get() {
    return newInstance(remoteRepository, ordersService, profileService, currentUser, schedulers);
  }

  public static PricesService_Factory create(Provider<PricesRemoteRepository> remoteRepository,
      Provider<OrdersService> ordersService, Provider<ProfileService> profileService,
      Provider<CurrentUser> currentUser, Provider<RxSchedulers> schedulers) {
    return new PricesService_Factory(remoteRepository, ordersService, profileService, currentUser, schedulers);
  }

  public static PricesService newInstance(Provider<PricesRemoteRepository> remoteRepository,
      Provider<OrdersService> ordersService, Provider<ProfileService> profileService,
      Provider<CurrentUser> currentUser, Provider<RxSchedulers> schedulers) {
    // Resolution follows the argument order; a provider that throws stops construction before the
    // later ones are asked.
    return new PricesService(remoteRepository.get(), ordersService.get(), profileService.get(), currentUser.get(), schedulers.get());
  }
}
