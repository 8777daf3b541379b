/*
 * Builds OrdersService instances for Dagger by holding one Provider per constructor dependency and
 * resolving each provider only when an instance is requested. The static create method wraps the
 * given providers in a factory, get delegates to newInstance, and newInstance calls get on all
 * eleven providers in the constructor's parameter order before it invokes the OrdersService
 * constructor. The factory keeps no OrdersService of its own, so every get call builds a fresh
 * one. Whether the dependencies inside are shared depends on what each provider returns.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.database.repository.CatalogLocalRepository;
import com.talnetro.android_app.data.network.repository.OrderRemoteRepository;
import com.talnetro.android_app.data.network.repository.OrderRemoteRepositoryWeb;
import com.talnetro.android_app.domain.mapper.InvoiceCompletedMapper;
import com.talnetro.android_app.domain.mapper.OrderBoxDistributionMapper;
import com.talnetro.android_app.domain.mapper.OrderChangesMapper;
import com.talnetro.android_app.domain.mapper.OrderDetailsBundleMapper;
import com.talnetro.android_app.domain.mapper.OrdersBundleMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersService_Factory implements Factory<OrdersService> {
  /**
   * Providers are stored unresolved; none of them is queried until get or newInstance runs, so
   * constructing the factory touches nothing in the dependency graph.
   */
  private final Provider<OrderRemoteRepository> remoteRepository;

  private final Provider<OrderRemoteRepositoryWeb> webRepository;

  private final Provider<CatalogLocalRepository> catalogRepository;

  private final Provider<ProfileService> profileService;

  private final Provider<Gson> gson;

  private final Provider<RxSchedulers> schedulers;

  private final Provider<OrdersBundleMapper> ordersBundleMapper;

  private final Provider<InvoiceCompletedMapper> invoiceCompletedMapper;

  private final Provider<OrderDetailsBundleMapper> orderDetailsBundleMapper;

  private final Provider<OrderChangesMapper> orderChangesMapper;

  private final Provider<OrderBoxDistributionMapper> orderBoxDistributionMapper;

  /**
   * Stores the eleven providers without calling any of them.
   */
  public OrdersService_Factory(Provider<OrderRemoteRepository> remoteRepository,
      Provider<OrderRemoteRepositoryWeb> webRepository,
      Provider<CatalogLocalRepository> catalogRepository,
      Provider<ProfileService> profileService,
      Provider<Gson> gson,
      Provider<RxSchedulers> schedulers,
      Provider<OrdersBundleMapper> ordersBundleMapper,
      Provider<InvoiceCompletedMapper> invoiceCompletedMapper,
      Provider<OrderDetailsBundleMapper> orderDetailsBundleMapper,
      Provider<OrderChangesMapper> orderChangesMapper,
      Provider<OrderBoxDistributionMapper> orderBoxDistributionMapper) {
    this.remoteRepository = remoteRepository;
    this.webRepository = webRepository;
    this.catalogRepository = catalogRepository;
    this.profileService = profileService;
    this.gson = gson;
    this.schedulers = schedulers;
    this.ordersBundleMapper = ordersBundleMapper;
    this.invoiceCompletedMapper = invoiceCompletedMapper;
    this.orderDetailsBundleMapper = orderDetailsBundleMapper;
    this.orderChangesMapper = orderChangesMapper;
    this.orderBoxDistributionMapper = orderBoxDistributionMapper;
  }

  /**
   * Each call constructs a new OrdersService through newInstance and resolves every provider once
   * for that call.
   */
  @Override
  public OrdersService get() {
    return newInstance(remoteRepository, webRepository, catalogRepository, profileService, gson, schedulers, ordersBundleMapper, invoiceCompletedMapper, orderDetailsBundleMapper, orderChangesMapper, orderBoxDistributionMapper);
  }

  /**
   * Static entry point that builds only the factory; no OrdersService exists until get is called
   * on the result.
   */
  public static OrdersService_Factory create(Provider<OrderRemoteRepository> remoteRepository,
      Provider<OrderRemoteRepositoryWeb> webRepository,
      Provider<CatalogLocalRepository> catalogRepository,
      Provider<ProfileService> profileService, Provider<Gson> gson,
      Provider<RxSchedulers> schedulers, Provider<OrdersBundleMapper> ordersBundleMapper,
      Provider<InvoiceCompletedMapper> invoiceCompletedMapper,
      Provider<OrderDetailsBundleMapper> orderDetailsBundleMapper,
      Provider<OrderChangesMapper> orderChangesMapper,
      Provider<OrderBoxDistributionMapper> orderBoxDistributionMapper) {
    return new OrdersService_Factory(remoteRepository, webRepository, catalogRepository, profileService, gson, schedulers, ordersBundleMapper, invoiceCompletedMapper, orderDetailsBundleMapper, orderChangesMapper, orderBoxDistributionMapper);
  }

  public static OrdersService newInstance(Provider<OrderRemoteRepository> remoteRepository,
      Provider<OrderRemoteRepositoryWeb> webRepository,
      Provider<CatalogLocalRepository> catalogRepository, Provider<ProfileService> profileService,
      Provider<Gson> gson, Provider<RxSchedulers> schedulers,
      Provider<OrdersBundleMapper> ordersBundleMapper,
      Provider<InvoiceCompletedMapper> invoiceCompletedMapper,
      Provider<OrderDetailsBundleMapper> orderDetailsBundleMapper,
      Provider<OrderChangesMapper> orderChangesMapper,
      Provider<OrderBoxDistributionMapper> orderBoxDistributionMapper) {
    // Java evaluates arguments left to right, so the provider get calls run in this order. A
    // provider that throws stops construction before the later providers are resolved and before
    // the OrdersService constructor runs.
    return new OrdersService(remoteRepository.get(), webRepository.get(), catalogRepository.get(), profileService.get(), gson.get(), schedulers.get(), ordersBundleMapper.get(), invoiceCompletedMapper.get(), orderDetailsBundleMapper.get(), orderChangesMapper.get(), orderBoxDistributionMapper.get());
  }
}
