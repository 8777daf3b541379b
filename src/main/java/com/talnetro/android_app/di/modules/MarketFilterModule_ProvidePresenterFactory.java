/*
 * Supplies MarketFilterPresenter objects to Dagger by calling
 * MarketFilterModule.provideMarketFilterPresenter with a MarketService, RxSchedulers and a
 * MarketCacheManager. The module and three providers are captured in the constructor. get() passes
 * them to provideFromProviders, which resolves each provider once per call and hands the values to
 * provideChecked. provideChecked invokes the module and fails fast on a null presenter. create()
 * offers the same construction as a static call.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.presentation.presenter.market.MarketFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("any")
public final class MarketFilterModule_ProvidePresenterFactory implements Factory<MarketFilterPresenter> {
  private final MarketFilterModule module;

  private final Provider<MarketService> serviceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MarketCacheManager> cacheManagerProvider;

  public MarketFilterModule_ProvidePresenterFactory(MarketFilterModule module,
      Provider<MarketService> serviceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // No validation happens on assignment, so a null provider is only noticed as a
    // NullPointerException when get() tries to resolve it.
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MarketFilterPresenter get() {
    // Lookup order is service, schedulers, cache manager, matching the argument list. Each get()
    // resolves all three again rather than reusing earlier values.
    return provideFromProviders(module, serviceProvider, schedulersProvider, cacheManagerProvider);
  }

  /**
   * The module's return value is checked for null here, so a module that returns null causes a
   * NullPointerException with the message below rather than an injected null.
   */
  public static MarketFilterPresenter provideChecked(MarketFilterModule module,
      MarketService service, RxSchedulers schedulers, MarketCacheManager cacheManager) {
  // SUPPRESS CHECKSTYLE FOR NEXT LINE
  	return Preconditions.checkNotNull(module.provideMarketFilterPresenter(service, schedulers, cacheManager), "Cannot return null from a non-@Nullable @Provides method");
  } public static MarketFilterPresenter provideFromProviders(MarketFilterModule module,
      Provider<MarketService> serviceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // SUPPRESS CHECKSTYLE FOR NEXT LINE
    	return provideChecked(module, serviceProvider.get(), schedulersProvider.get(), cacheManagerProvider.get());
    } public static MarketFilterModule_ProvidePresenterFactory create(MarketFilterModule module,
      Provider<MarketService> serviceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // No dependency is requested during create; the factory only stores what it is given.
    return new MarketFilterModule_ProvidePresenterFactory(module, serviceProvider, schedulersProvider, cacheManagerProvider);
  }
}
