/*
 * Produces OrderAddSpecialMixRowSortsPresenter instances through the module's
 * createOrderAddSpecialMixRowSortsPresenter, giving it an orders service, a catalog remote
 * repository and RxSchedulers. The factory pairs the module with one provider for each of those.
 * Requests resolve the providers at call time and then go through providePresenter, where a null
 * result from the module is turned into an exception. The static provideWithProviders follows the
 * same path for callers without a factory instance.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.presentation.presenter.orders.OrderAddSpecialMixRowSortsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderAddSpecialMixRowSortsModule_ProvidePresenterFactory implements Factory<OrderAddSpecialMixRowSortsPresenter> {
  private final OrderAddSpecialMixRowSortsModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Only captures references; no provider runs until a presenter is requested.
   */
  public OrderAddSpecialMixRowSortsModule_ProvidePresenterFactory(
      OrderAddSpecialMixRowSortsModule module, Provider<OrdersService> ordersServiceProvider,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.catalogRemoteRepositoryProvider = catalogRemoteRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public OrderAddSpecialMixRowSortsPresenter get() {
    // Providers resolve left to right on each call (orders service, catalog repository, then
    // schedulers), and an exception from one stops the rest.
    return providePresenter(module, ordersServiceProvider.get(), catalogRemoteRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static OrderAddSpecialMixRowSortsModule_ProvidePresenterFactory create(
      OrderAddSpecialMixRowSortsModule module, Provider<OrdersService> ordersServiceProvider,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Equivalent to the constructor, with no provider lookups.
    return new OrderAddSpecialMixRowSortsModule_ProvidePresenterFactory(module, ordersServiceProvider, catalogRemoteRepositoryProvider, rxSchedulersProvider);
  }

  public static OrderAddSpecialMixRowSortsPresenter provideWithProviders(
      OrderAddSpecialMixRowSortsModule module, Provider<OrdersService> ordersServiceProvider,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return providePresenter(module, ordersServiceProvider.get(), catalogRemoteRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static OrderAddSpecialMixRowSortsPresenter providePresenter(
      OrderAddSpecialMixRowSortsModule instance, OrdersService ordersService,
      CatalogRemoteRepository catalogRemoteRepository, RxSchedulers rxSchedulers) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.createOrderAddSpecialMixRowSortsPresenter(ordersService, catalogRemoteRepository, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
