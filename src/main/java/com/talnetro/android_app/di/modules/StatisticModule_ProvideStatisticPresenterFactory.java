/*
 * Produces StatisticPresenter instances by resolving four dependencies, schedulers, orders
 * service, statistics service and mapper, and passing them to
 * StatisticModule.createStatisticPresenter. get forwards to the static provideStatisticPresenter,
 * which calls get on each provider in that order and then checkedProvideStatisticPresenter. No
 * result is kept, so every get resolves the providers again and the module constructs a new
 * presenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.presentation.mapper.StatisticMapper;
import com.talnetro.android_app.presentation.presenter.statistic.StatisticPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatisticModule_ProvideStatisticPresenterFactory implements Factory<StatisticPresenter> {
  private final StatisticModule module;

  /**
   * The four providers are held in the module method's parameter order, which differs from the
   * StatisticPresenter constructor's order; the module does the reordering.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<StatisticService> statisticServiceProvider;

  private final Provider<StatisticMapper> mapperProvider;

  public StatisticModule_ProvideStatisticPresenterFactory(StatisticModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<OrdersService> ordersServiceProvider,
      Provider<StatisticService> statisticServiceProvider, Provider<StatisticMapper> mapperProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.statisticServiceProvider = statisticServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StatisticPresenter get() {
    return provideStatisticPresenter(module, schedulersProvider, ordersServiceProvider, statisticServiceProvider, mapperProvider);
  }

  public static StatisticModule_ProvideStatisticPresenterFactory create(StatisticModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<OrdersService> ordersServiceProvider,
      Provider<StatisticService> statisticServiceProvider, Provider<StatisticMapper> mapperProvider) {
    return new StatisticModule_ProvideStatisticPresenterFactory(module, schedulersProvider, ordersServiceProvider, statisticServiceProvider, mapperProvider);
  }

  public static StatisticPresenter provideStatisticPresenter(StatisticModule instance,
      Provider<RxSchedulers> schedulersProvider, Provider<OrdersService> ordersServiceProvider,
      Provider<StatisticService> statisticServiceProvider, Provider<StatisticMapper> mapperProvider) {
    // Providers are resolved left to right, schedulers, orders service, statistics service,
    // mapper, so an exception from an earlier provider stops the later ones from being asked.
    return checkedProvideStatisticPresenter(instance, schedulersProvider.get(), ordersServiceProvider.get(), statisticServiceProvider.get(), mapperProvider.get());
  }

  public static StatisticPresenter checkedProvideStatisticPresenter(StatisticModule instance,
      RxSchedulers rxSchedulers, OrdersService orderService, StatisticService statisticService,
      StatisticMapper statisticMapper) {
    // A null presenter from the module is rejected here with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.createStatisticPresenter(rxSchedulers, orderService, statisticService, statisticMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
