/*
 * Supplies OrderListPresenter objects by resolving an orders service, a profile service and
 * RxSchedulers from providers and passing them to OrderListModule.createPresenter. That module is
 * stateless and always constructs a new presenter, so every get yields a fresh presenter and the
 * null check in providePresenter is never triggered by it. provideWithProviders gives the same
 * result without a factory instance.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.orders.OrderListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderListModule_ProvideOrderListPresenterFactory implements Factory<OrderListPresenter> {
  private final OrderListModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Stores references only; no provider is consulted until a presenter is requested.
   */
  public OrderListModule_ProvideOrderListPresenterFactory(OrderListModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public OrderListPresenter get() {
    // Providers are read on each call in the order orders service, profile service, schedulers,
    // and an exception from one skips the rest.
    return providePresenter(module, ordersServiceProvider.get(), profileServiceProvider.get(), rxSchedulersProvider.get());
  }

  public static OrderListModule_ProvideOrderListPresenterFactory create(OrderListModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Same as the constructor; resolves nothing.
    return new OrderListModule_ProvideOrderListPresenterFactory(module, ordersServiceProvider, profileServiceProvider, rxSchedulersProvider);
  }

  public static OrderListPresenter provideWithProviders(OrderListModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return providePresenter(module, ordersServiceProvider.get(), profileServiceProvider.get(), rxSchedulersProvider.get());
  }

  public static OrderListPresenter providePresenter(OrderListModule instance,
      OrdersService ordersService, ProfileService profileService, RxSchedulers rxSchedulers) {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createPresenter(ordersService, profileService, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
