/*
 * Supplies OrderRowDetailsPresenter instances to Dagger by resolving three dependencies from their
 * providers and passing them to the module's createOrderRowDetailsPresenter. The get() instance
 * path and the static provideInstance path both end in providePresenter. providePresenter is the
 * one place that calls the module and null-checks its result. The factory keeps no presenter
 * between calls, so each get() builds a new one from whatever the providers return at that moment.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.validation.OrderRowMainParamsChangesValidation;
import com.talnetro.android_app.presentation.presenter.orders.row.details.OrderRowDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRowDetailsModule_ProvidePresenterFactory implements Factory<OrderRowDetailsPresenter> {
  /**
   * Module whose createOrderRowDetailsPresenter does the actual construction. It is held for the
   * factory's lifetime, so any state it carries is reused by every presenter built here.
   */
  private final OrderRowDetailsModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<OrderRowMainParamsChangesValidation> validationProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public OrderRowDetailsModule_ProvidePresenterFactory(OrderRowDetailsModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<OrderRowMainParamsChangesValidation> validationProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.validationProvider = validationProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OrderRowDetailsPresenter get() {
    // The providers are queried left to right on every call: orders service first, then
    // validation, then schedulers. Nothing is cached in this factory.
    return providePresenter(module, ordersServiceProvider.get(), validationProvider.get(), schedulersProvider.get());
  }

  public static OrderRowDetailsModule_ProvidePresenterFactory create(OrderRowDetailsModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<OrderRowMainParamsChangesValidation> validationProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new OrderRowDetailsModule_ProvidePresenterFactory(module, ordersServiceProvider, validationProvider, schedulersProvider);
  }

  public static OrderRowDetailsPresenter provideInstance(OrderRowDetailsModule instance,
      Provider<OrdersService> ordersServiceProvider,
      Provider<OrderRowMainParamsChangesValidation> validationProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // Same resolution as get(), for callers that hold a module and providers but no factory
    // object.
    return providePresenter(instance, ordersServiceProvider.get(), validationProvider.get(), schedulersProvider.get());
  }

  public static OrderRowDetailsPresenter providePresenter(OrderRowDetailsModule instance,
      OrdersService ordersService, OrderRowMainParamsChangesValidation validation,
      RxSchedulers schedulers) {
    // Rejects a null presenter: checkNotNull throws NullPointerException with this message, so
    // null never reaches an injection site.
    return Preconditions.checkNotNull(instance.createOrderRowDetailsPresenter(ordersService, validation, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
