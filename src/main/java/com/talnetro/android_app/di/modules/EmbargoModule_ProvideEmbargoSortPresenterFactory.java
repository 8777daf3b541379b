/*
 * Connects EmbargoModule.createPresenter to Dagger's Factory interface for EmbargoPresenter. The
 * factory stores the module and seven Providers. get() passes them to provideInstance, which
 * resolves each provider and calls the static proxy; the proxy invokes the module and refuses a
 * null presenter. The name string the presenter also needs does not appear here: it is read from
 * the module instance itself, so two factories built on different modules yield presenters with
 * different names.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.presentation.mapper.EmbargoMapper;
import com.talnetro.android_app.presentation.presenter.preferences.EmbargoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmbargoModule_ProvideEmbargoSortPresenterFactory implements Factory<EmbargoPresenter> {
  /**
   * Source of createPresenter and of the name value the presenter receives.
   */
  private final EmbargoModule module;

  /**
   * Each dependency is held as a Provider so it is only fetched when get() runs.
   */
  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<StatisticService> statisticServiceProvider;

  private final Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<EmbargoMapper> embargoMapperProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public EmbargoModule_ProvideEmbargoSortPresenterFactory(EmbargoModule module,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<StatisticService> statisticServiceProvider,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<EmbargoMapper> embargoMapperProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.module = module;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.statisticServiceProvider = statisticServiceProvider;
    this.catalogRemoteRepositoryProvider = catalogRemoteRepositoryProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.embargoMapperProvider = embargoMapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public EmbargoPresenter get() {
    // Every call resolves all seven providers again and asks the module for a new presenter.
    return provideInstance(module, preferenceServiceProvider, statisticServiceProvider, catalogRemoteRepositoryProvider, ordersServiceProvider, embargoMapperProvider, schedulersProvider, currentUserProvider);
  }

  /**
   * Provider order here is preference, statistic, catalog repository, orders, mapper, schedulers,
   * current user. This follows the module's parameter list, and a provider that throws stops the
   * rest from being read.
   */
  public static EmbargoPresenter provideInstance(EmbargoModule module,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<StatisticService> statisticServiceProvider,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<EmbargoMapper> embargoMapperProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CurrentUser> currentUserProvider) {
    return proxyProvideEmbargoSortPresenter(module, preferenceServiceProvider.get(), statisticServiceProvider.get(), catalogRemoteRepositoryProvider.get(), ordersServiceProvider.get(), embargoMapperProvider.get(), schedulersProvider.get(), currentUserProvider.get());
  }

  /**
   * Static equivalent of the constructor; all eight arguments are stored unchanged.
   */
  public static EmbargoModule_ProvideEmbargoSortPresenterFactory create(EmbargoModule module,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<StatisticService> statisticServiceProvider,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<EmbargoMapper> embargoMapperProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new EmbargoModule_ProvideEmbargoSortPresenterFactory(module, preferenceServiceProvider, statisticServiceProvider, catalogRemoteRepositoryProvider, ordersServiceProvider, embargoMapperProvider, schedulersProvider, currentUserProvider);
  }

  /**
   * Takes already resolved values, so it can be called without any providers; it calls
   * createPresenter, the module's only provider method.
   */
  public static EmbargoPresenter proxyProvideEmbargoSortPresenter(EmbargoModule instance,
      PreferenceService preferenceService, StatisticService statisticService,
      CatalogRemoteRepository catalogRemoteRepository, OrdersService ordersService,
      EmbargoMapper embargoMapper, RxSchedulers schedulers, CurrentUser currentUser) {
    // A null from createPresenter raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createPresenter(preferenceService, statisticService, catalogRemoteRepository, ordersService, embargoMapper, schedulers, currentUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
