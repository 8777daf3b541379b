/*
 * Builds BottomTabsViewModel instances for Dagger from eight providers, one for each constructor
 * dependency. The providers are stored once, when the factory is constructed. Each get() call
 * forwards them to newInstance, which calls get() on every provider and passes the results to the
 * BottomTabsViewModel constructor. Every get() creates a new view model, but whether the
 * dependencies themselves are shared is up to the providers. Callers can obtain a factory through
 * the static create method instead of the constructor.
 */
package com.talnetro.android_app.presentation.view.main.tabs;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.domain.service.BalanceService;
import com.talnetro.android_app.domain.service.GeneralService;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.ToolsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomTabsViewModel_Factory implements Factory<BottomTabsViewModel> {
  /**
   * The factory keeps providers rather than resolved values, so each view model build resolves its
   * dependencies at that moment and not when the factory is created.
   */
  private final Provider<AuthorizeRemoteRepository> authorizeRepositoryProvider;

  private final Provider<BalanceService> balanceServiceProvider;

  private final Provider<MarketService> marketServiceProvider;

  private final Provider<GeneralService> generalServiceProvider;

  private final Provider<ToolsService> toolsServiceProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<VersionSettings> versionSettingsProvider;

  private final Provider<CurrentUser> currentUserProvider;

  /**
   * All eight parameter types differ, so passing the providers in the wrong order fails to compile
   * instead of silently wiring the wrong dependency.
   */
  public BottomTabsViewModel_Factory(
      Provider<AuthorizeRemoteRepository> authorizeRepositoryProvider,
      Provider<BalanceService> balanceServiceProvider,
      Provider<MarketService> marketServiceProvider,
      Provider<GeneralService> generalServiceProvider,
      Provider<ToolsService> toolsServiceProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<VersionSettings> versionSettingsProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.authorizeRepositoryProvider = authorizeRepositoryProvider;
    this.balanceServiceProvider = balanceServiceProvider;
    this.marketServiceProvider = marketServiceProvider;
    this.generalServiceProvider = generalServiceProvider;
    this.toolsServiceProvider = toolsServiceProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.versionSettingsProvider = versionSettingsProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public BottomTabsViewModel get() {
    // Delegates to newInstance so that the constructor call and the argument order exist in only
    // one place.
    return newInstance(authorizeRepositoryProvider, balanceServiceProvider, marketServiceProvider, generalServiceProvider, toolsServiceProvider, ordersServiceProvider, versionSettingsProvider, currentUserProvider);
  }

  /**
   * Only wraps the providers in a new factory and resolves nothing, so no provider's get() runs
   * until the factory's own get() is called.
   */
  public static BottomTabsViewModel_Factory create(
      Provider<AuthorizeRemoteRepository> authorizeRepositoryProvider,
      Provider<BalanceService> balanceServiceProvider,
      Provider<MarketService> marketServiceProvider,
      Provider<GeneralService> generalServiceProvider,
      Provider<ToolsService> toolsServiceProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<VersionSettings> versionSettingsProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new BottomTabsViewModel_Factory(authorizeRepositoryProvider, balanceServiceProvider, marketServiceProvider, generalServiceProvider, toolsServiceProvider, ordersServiceProvider, versionSettingsProvider, currentUserProvider);
  }

  /**
   * Resolves the providers left to right, from the authorize repository first to the current user
   * last. If one of them throws, the providers after it are never called and no view model is
   * created.
   */
  public static BottomTabsViewModel newInstance(
      Provider<AuthorizeRemoteRepository> authorizeRepositoryProvider,
      Provider<BalanceService> balanceServiceProvider,
      Provider<MarketService> marketServiceProvider,
      Provider<GeneralService> generalServiceProvider,
      Provider<ToolsService> toolsServiceProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<VersionSettings> versionSettingsProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new BottomTabsViewModel(authorizeRepositoryProvider.get(), balanceServiceProvider.get(), marketServiceProvider.get(), generalServiceProvider.get(), toolsServiceProvider.get(), ordersServiceProvider.get(), versionSettingsProvider.get(), currentUserProvider.get());
  }
}
