/*
 * Supplies MarketPropositionsPresenter objects to Dagger by calling
 * MarketPropositionsModule.provideMarketPropositionsPresenter with a MarketService, a
 * PreferenceService, RxSchedulers, the CurrentUser and a MarketCacheManager. The module and five
 * providers are fixed at construction. get() delegates to provideFromProviders, which resolves
 * every provider on each call and passes the results to provideChecked. provideChecked runs the
 * module method and throws if it yields null. create() is the static way to build the factory, and
 * the static methods let callers skip the factory object altogether.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.presentation.presenter.market.MarketPropositionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("any")
public final class MarketPropositionsModule_ProvidePresenterFactory implements Factory<MarketPropositionsPresenter> {
  private final MarketPropositionsModule module;

  private final Provider<MarketService> serviceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CurrentUser> userProvider;

  private final Provider<MarketCacheManager> cacheManagerProvider;

  public MarketPropositionsModule_ProvidePresenterFactory(MarketPropositionsModule module,
      Provider<MarketService> serviceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CurrentUser> userProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // Stored as given with no null checks, so a null provider only fails later, at the first
    // get().
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.userProvider = userProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MarketPropositionsPresenter get() {
    // Lookup order is service, preference service, schedulers, user, cache manager. The factory
    // keeps no presenter, so each call resolves all five again and asks the module for a new one.
    return provideFromProviders(module, serviceProvider, preferenceServiceProvider, schedulersProvider, userProvider, cacheManagerProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException with the message below instead of
   * an injected null presenter.
   */
  public static MarketPropositionsPresenter provideChecked(MarketPropositionsModule module,
      MarketService service, PreferenceService preferenceService, RxSchedulers schedulers,
      CurrentUser user, MarketCacheManager cacheManager) {
  // SUPPRESS CHECKSTYLE FOR NEXT LINE
  	return Preconditions.checkNotNull(module.provideMarketPropositionsPresenter(service, preferenceService, schedulers, user, cacheManager), "Cannot return null from a non-@Nullable @Provides method");
  } public static MarketPropositionsPresenter provideFromProviders(
      MarketPropositionsModule module, Provider<MarketService> serviceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CurrentUser> userProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // SUPPRESS CHECKSTYLE FOR NEXT LINE
    	return provideChecked(module, serviceProvider.get(), preferenceServiceProvider.get(), schedulersProvider.get(), userProvider.get(), cacheManagerProvider.get());
    } public static MarketPropositionsModule_ProvidePresenterFactory create(
      MarketPropositionsModule module, Provider<MarketService> serviceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CurrentUser> userProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // The returned factory only holds these references; no dependency or presenter exists until
    // get() is called.
    return new MarketPropositionsModule_ProvidePresenterFactory(module, serviceProvider, preferenceServiceProvider, schedulersProvider, userProvider, cacheManagerProvider);
  }
}
