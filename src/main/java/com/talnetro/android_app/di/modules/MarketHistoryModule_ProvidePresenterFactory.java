/*
 * Supplies MarketHistoryPresenter objects to Dagger by calling
 * MarketHistoryModule.provideMarketHistoryPresenter with a MarketService, RxSchedulers, the
 * CurrentUser, a Gson instance and a MarketCacheManager. The module and five providers are stored
 * by the constructor. get() routes them through provideFromProviders, which resolves every
 * provider once per call, and then through provideChecked, which invokes the module and rejects a
 * null result. create() and the static methods run the same steps without keeping any state
 * between calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.presentation.presenter.market.MarketHistoryPresenter;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("any")
public final class MarketHistoryModule_ProvidePresenterFactory implements Factory<MarketHistoryPresenter> {
  private final MarketHistoryModule module;

  private final Provider<MarketService> serviceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CurrentUser> userProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<MarketCacheManager> cacheManagerProvider;

  public MarketHistoryModule_ProvidePresenterFactory(MarketHistoryModule module,
      Provider<MarketService> serviceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CurrentUser> userProvider, Provider<Gson> gsonProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // Five providers are stored and none is called here. Whether the same Gson or user object is
    // reused across presenters depends on those providers, not on this factory.
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.userProvider = userProvider;
    this.gsonProvider = gsonProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MarketHistoryPresenter get() {
    // Resolution order is service, schedulers, user, Gson, cache manager. An exception from any
    // provider stops the sequence before the module is called, so no presenter is built from
    // partial inputs.
    return provideFromProviders(module, serviceProvider, schedulersProvider, userProvider, gsonProvider, cacheManagerProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if the module returns null,
   * so consumers of this binding can rely on a non-null presenter.
   */
  public static MarketHistoryPresenter provideChecked(MarketHistoryModule module,
      MarketService service, RxSchedulers schedulers, CurrentUser user, Gson gson,
      MarketCacheManager cacheManager) {
  // SUPPRESS CHECKSTYLE FOR NEXT LINE
  	return Preconditions.checkNotNull(module.provideMarketHistoryPresenter(service, schedulers, user, gson, cacheManager), "Cannot return null from a non-@Nullable @Provides method");
  } public static MarketHistoryPresenter provideFromProviders(MarketHistoryModule module,
      Provider<MarketService> serviceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CurrentUser> userProvider, Provider<Gson> gsonProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // SUPPRESS CHECKSTYLE FOR NEXT LINE
    	return provideChecked(module, serviceProvider.get(), schedulersProvider.get(), userProvider.get(), gsonProvider.get(), cacheManagerProvider.get());
    } public static MarketHistoryModule_ProvidePresenterFactory create(MarketHistoryModule module,
      Provider<MarketService> serviceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CurrentUser> userProvider, Provider<Gson> gsonProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // Arguments pass to the constructor in its own parameter order; nothing is resolved until
    // get().
    return new MarketHistoryModule_ProvidePresenterFactory(module, serviceProvider, schedulersProvider, userProvider, gsonProvider, cacheManagerProvider);
  }
}
