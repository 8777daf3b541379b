/*
 * Supplies MarketFlowerSortsPresenter objects to Dagger through
 * MarketFlowerSortsModule.provideMarketFlowerSortsPresenter, which receives a MarketService,
 * RxSchedulers and a MarketCacheManager. The module and providers live in final fields set once by
 * the constructor. On each get(), provideFromProviders resolves the three providers and passes the
 * results to provideChecked, which calls the module and throws if it returns null. create() is the
 * static entry point that builds the factory.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.presentation.presenter.market.MarketFlowerSortsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("any")
public final class MarketFlowerSortsModule_ProvidePresenterFactory implements Factory<MarketFlowerSortsPresenter> {
  private final MarketFlowerSortsModule module;

  private final Provider<MarketService> serviceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MarketCacheManager> cacheManagerProvider;

  public MarketFlowerSortsModule_ProvidePresenterFactory(MarketFlowerSortsModule module,
      Provider<MarketService> serviceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // Providers are kept unresolved, so building this factory has no side effects on the service,
    // schedulers or cache manager.
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MarketFlowerSortsPresenter get() {
    // Java's left-to-right argument evaluation fixes the lookup order as service, schedulers,
    // cache manager. If an earlier provider throws, the later ones are skipped.
    return provideFromProviders(module, serviceProvider, schedulersProvider, cacheManagerProvider);
  }

  /**
   * Wrapping the module call in checkNotNull turns a null presenter into a NullPointerException
   * with the message below.
   */
  public static MarketFlowerSortsPresenter provideChecked(MarketFlowerSortsModule module,
      MarketService service, RxSchedulers schedulers, MarketCacheManager cacheManager) {
  // SUPPRESS CHECKSTYLE FOR NEXT LINE
  	return Preconditions.checkNotNull(module.provideMarketFlowerSortsPresenter(service, schedulers, cacheManager), "Cannot return null from a non-@Nullable @Provides method");
  } public static MarketFlowerSortsPresenter provideFromProviders(MarketFlowerSortsModule module,
      Provider<MarketService> serviceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // SUPPRESS CHECKSTYLE FOR NEXT LINE
    	return provideChecked(module, serviceProvider.get(), schedulersProvider.get(), cacheManagerProvider.get());
    } public static MarketFlowerSortsModule_ProvidePresenterFactory create(
      MarketFlowerSortsModule module, Provider<MarketService> serviceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // The new factory holds the same four references passed in and calls none of them yet.
    return new MarketFlowerSortsModule_ProvidePresenterFactory(module, serviceProvider, schedulersProvider, cacheManagerProvider);
  }
}
