/*
 * Supplies MarketDatesPresenter objects to Dagger by calling
 * MarketDatesModule.provideMarketDatesPresenter with a MarketService, the CurrentUser,
 * RxSchedulers and a MarketCacheManager. The four providers are stored at construction and
 * resolved only inside provideFromProviders, which passes the values straight to provideChecked.
 * provideChecked calls the module and refuses a null presenter. get() runs this path on every call
 * without keeping the result, and create() is the static way to obtain a factory.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.presentation.presenter.market.MarketDatesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("any")
public final class MarketDatesModule_ProvidePresenterFactory implements Factory<MarketDatesPresenter> {
  private final MarketDatesModule module;

  private final Provider<MarketService> serviceProvider;

  private final Provider<CurrentUser> userProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MarketCacheManager> cacheManagerProvider;

  public MarketDatesModule_ProvidePresenterFactory(MarketDatesModule module,
      Provider<MarketService> serviceProvider, Provider<CurrentUser> userProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<MarketCacheManager> cacheManagerProvider) {
    // Fields are assigned without checks, so a null module or provider only shows up as a
    // NullPointerException once get() is called.
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.userProvider = userProvider;
    this.schedulersProvider = schedulersProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MarketDatesPresenter get() {
    // Inputs are resolved in argument order: service, user, schedulers, then cache manager. A
    // failure in any provider stops the chain before the module method runs.
    return provideFromProviders(module, serviceProvider, userProvider, schedulersProvider, cacheManagerProvider);
  }

  /**
   * A null return from provideMarketDatesPresenter becomes a NullPointerException with the message
   * below, so Dagger never injects null for this binding.
   */
  public static MarketDatesPresenter provideChecked(MarketDatesModule module,
      MarketService service, CurrentUser user, RxSchedulers schedulers,
      MarketCacheManager cacheManager) {
  // SUPPRESS CHECKSTYLE FOR NEXT LINE
  	return Preconditions.checkNotNull(module.provideMarketDatesPresenter(service, user, schedulers, cacheManager), "Cannot return null from a non-@Nullable @Provides method");
  } public static MarketDatesPresenter provideFromProviders(MarketDatesModule module,
      Provider<MarketService> serviceProvider, Provider<CurrentUser> userProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // SUPPRESS CHECKSTYLE FOR NEXT LINE
    	return provideChecked(module, serviceProvider.get(), userProvider.get(), schedulersProvider.get(), cacheManagerProvider.get());
    } public static MarketDatesModule_ProvidePresenterFactory create(MarketDatesModule module,
      Provider<MarketService> serviceProvider, Provider<CurrentUser> userProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // Creating the factory resolves nothing: no service, user, schedulers or cache manager is
    // requested until get() is called.
    return new MarketDatesModule_ProvidePresenterFactory(module, serviceProvider, userProvider, schedulersProvider, cacheManagerProvider);
  }
}
