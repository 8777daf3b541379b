/*
 * Supplies MarketPlantationPresenter objects to Dagger by having
 * MarketPlantationsModule.provideMarketPlantationPresenter build one from a MarketService,
 * RxSchedulers and a MarketCacheManager. The constructor records the module and three providers.
 * Each get() calls provideFromProviders, which pulls one value from each provider and passes them
 * to provideChecked. provideChecked invokes the module and throws on a null result. create()
 * builds the factory statically from the same inputs.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.presentation.presenter.market.MarketPlantationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("any")
public final class MarketPlantationsModule_ProvidePresenterFactory implements Factory<MarketPlantationPresenter> {
  private final MarketPlantationsModule module;

  private final Provider<MarketService> serviceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MarketCacheManager> cacheManagerProvider;

  public MarketPlantationsModule_ProvidePresenterFactory(MarketPlantationsModule module,
      Provider<MarketService> serviceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // Assignment only: a missing provider is not detected here but when get() later dereferences
    // it.
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MarketPlantationPresenter get() {
    // Each call resolves service, schedulers and cache manager in that order and produces a
    // presenter through the module, with no cached instance in between.
    return provideFromProviders(module, serviceProvider, schedulersProvider, cacheManagerProvider);
  }

  /**
   * The null check guards the binding's contract: a null from provideMarketPlantationPresenter
   * raises a NullPointerException carrying the message below.
   */
  public static MarketPlantationPresenter provideChecked(MarketPlantationsModule module,
      MarketService service, RxSchedulers schedulers, MarketCacheManager cacheManager) {
  // SUPPRESS CHECKSTYLE FOR NEXT LINE
  	return Preconditions.checkNotNull(module.provideMarketPlantationPresenter(service, schedulers, cacheManager), "Cannot return null from a non-@Nullable @Provides method");
  } public static MarketPlantationPresenter provideFromProviders(
      MarketPlantationsModule module, Provider<MarketService> serviceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // SUPPRESS CHECKSTYLE FOR NEXT LINE
    	return provideChecked(module, serviceProvider.get(), schedulersProvider.get(), cacheManagerProvider.get());
    } public static MarketPlantationsModule_ProvidePresenterFactory create(
      MarketPlantationsModule module, Provider<MarketService> serviceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // Returns a factory that will call these providers only when asked for a presenter.
    return new MarketPlantationsModule_ProvidePresenterFactory(module, serviceProvider, schedulersProvider, cacheManagerProvider);
  }
}
