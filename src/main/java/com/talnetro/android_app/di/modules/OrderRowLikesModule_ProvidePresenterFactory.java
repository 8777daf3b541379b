/*
 * Supplies OrderRowLikesPresenter instances by resolving five dependencies from providers and
 * passing them to OrderRowLikesModule.createPresenter, which adds the row context held by the
 * module. Both get() and the static provideInstance resolve the providers and then go through
 * providePresenter. providePresenter is the one place that calls the module and null-checks the
 * result. No presenter is kept, so each get() yields a new presenter built from fresh provider
 * lookups. The module, and so the user, row, rowId and label, stays the same across calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.presentation.mapper.LikeOrderRowMapper;
import com.talnetro.android_app.presentation.presenter.orders.row.likes.OrderRowLikesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRowLikesModule_ProvidePresenterFactory implements Factory<OrderRowLikesPresenter> {
  /**
   * Shared by every presenter this factory builds; its user, row, rowId and label flow into each
   * one.
   */
  private final OrderRowLikesModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<StatisticService> statisticServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<LikeOrderRowMapper> mapperProvider;

  public OrderRowLikesModule_ProvidePresenterFactory(OrderRowLikesModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<StatisticService> statisticServiceProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<LikeOrderRowMapper> mapperProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.statisticServiceProvider = statisticServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderRowLikesPresenter get() {
    // The five providers are asked in argument order on each call. This order matches
    // providePresenter's parameter list, with the mapper last as in createPresenter.
    return providePresenter(module, ordersServiceProvider.get(), preferenceServiceProvider.get(), statisticServiceProvider.get(), schedulersProvider.get(), mapperProvider.get());
  }

  public static OrderRowLikesModule_ProvidePresenterFactory create(OrderRowLikesModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<StatisticService> statisticServiceProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<LikeOrderRowMapper> mapperProvider) {
    return new OrderRowLikesModule_ProvidePresenterFactory(module, ordersServiceProvider, preferenceServiceProvider, statisticServiceProvider, schedulersProvider, mapperProvider);
  }

  /**
   * Static path for callers without a factory instance; it resolves the providers exactly as get()
   * does.
   */
  public static OrderRowLikesPresenter provideInstance(OrderRowLikesModule instance,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<StatisticService> statisticServiceProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<LikeOrderRowMapper> mapperProvider) {
    return providePresenter(instance, ordersServiceProvider.get(), preferenceServiceProvider.get(), statisticServiceProvider.get(), schedulersProvider.get(), mapperProvider.get());
  }

  public static OrderRowLikesPresenter providePresenter(OrderRowLikesModule instance,
      OrdersService ordersService, PreferenceService preferenceService,
      StatisticService statisticService, RxSchedulers schedulers, LikeOrderRowMapper mapper) {
    // Fails with NullPointerException and this message if createPresenter returns null.
    return Preconditions.checkNotNull(instance.createPresenter(ordersService, preferenceService, statisticService, schedulers, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
