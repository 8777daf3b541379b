/*
 * Builds OrderRowReplacementPresenter instances for Dagger from an orders service and schedulers,
 * both pulled from providers on each request. These are passed to the module's
 * createOrderRowReplacementPresenter. The instance get() and the static provideInstance both
 * resolve the providers and then delegate to providePresenter, which alone calls the module and
 * rejects null. No presenter is cached, so each get() creates a new one.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.presentation.presenter.orders.row.replacement.OrderRowReplacementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRowReplacementsModule_ProvidePresenterFactory implements Factory<OrderRowReplacementPresenter> {
  private final OrderRowReplacementsModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public OrderRowReplacementsModule_ProvidePresenterFactory(OrderRowReplacementsModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OrderRowReplacementPresenter get() {
    // The orders service is resolved before the schedulers on every call.
    return providePresenter(module, ordersServiceProvider.get(), schedulersProvider.get());
  }

  public static OrderRowReplacementsModule_ProvidePresenterFactory create(
      OrderRowReplacementsModule module, Provider<OrdersService> ordersServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new OrderRowReplacementsModule_ProvidePresenterFactory(module, ordersServiceProvider, schedulersProvider);
  }

  public static OrderRowReplacementPresenter provideInstance(
      OrderRowReplacementsModule instance, Provider<OrdersService> ordersServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return providePresenter(instance, ordersServiceProvider.get(), schedulersProvider.get());
  }

  public static OrderRowReplacementPresenter providePresenter(
      OrderRowReplacementsModule instance, OrdersService ordersService,
      RxSchedulers schedulers) {
    // A null from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createOrderRowReplacementPresenter(ordersService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
