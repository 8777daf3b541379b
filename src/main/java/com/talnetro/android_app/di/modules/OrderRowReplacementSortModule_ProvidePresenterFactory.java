/*
 * Supplies OrderRowReplacementSortPresenter instances to Dagger by resolving the orders service,
 * preference service, sort mapper and schedulers. It then asks the module's
 * createOrderRowReplacementSortPresenter to build the presenter. get() and the static
 * provideInstance both lead into providePresenter, where the module is called and a null result is
 * rejected. Nothing is cached here, so every get() returns a new presenter built from fresh
 * provider lookups against the same module instance.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.presentation.mapper.OrderRowReplacementSortMapper;
import com.talnetro.android_app.presentation.presenter.orders.row.replacement.OrderRowReplacementSortPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRowReplacementSortModule_ProvidePresenterFactory implements Factory<OrderRowReplacementSortPresenter> {
  /**
   * Held for the factory's lifetime; whatever it carries is shared by every presenter built
   * through this factory.
   */
  private final OrderRowReplacementSortModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<OrderRowReplacementSortMapper> mapperProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public OrderRowReplacementSortModule_ProvidePresenterFactory(OrderRowReplacementSortModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<OrderRowReplacementSortMapper> mapperProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.mapperProvider = mapperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OrderRowReplacementSortPresenter get() {
    // The order here is orders service, preferences, mapper, schedulers, matching
    // providePresenter. All four types differ, so swapping two of these arguments would not
    // compile.
    return providePresenter(module, ordersServiceProvider.get(), preferenceServiceProvider.get(), mapperProvider.get(), schedulersProvider.get());
  }

  public static OrderRowReplacementSortModule_ProvidePresenterFactory create(
      OrderRowReplacementSortModule module, Provider<OrdersService> ordersServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<OrderRowReplacementSortMapper> mapperProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new OrderRowReplacementSortModule_ProvidePresenterFactory(module, ordersServiceProvider, preferenceServiceProvider, mapperProvider, schedulersProvider);
  }

  public static OrderRowReplacementSortPresenter provideInstance(
      OrderRowReplacementSortModule instance, Provider<OrdersService> ordersServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<OrderRowReplacementSortMapper> mapperProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // Static equivalent of get() for callers holding only the module and providers.
    return providePresenter(instance, ordersServiceProvider.get(), preferenceServiceProvider.get(), mapperProvider.get(), schedulersProvider.get());
  }

  public static OrderRowReplacementSortPresenter providePresenter(
      OrderRowReplacementSortModule instance, OrdersService ordersService,
      PreferenceService preferenceService, OrderRowReplacementSortMapper mapper,
      RxSchedulers schedulers) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a null presenter never reaches an injection site.
    return Preconditions.checkNotNull(instance.createOrderRowReplacementSortPresenter(ordersService, preferenceService, mapper, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
