/*
 * Supplies MarketFilterFieldPresenter objects to Dagger by asking
 * MarketFilterFieldModule.provideMarketFilterFieldPresenter to build one from a MarketService, an
 * OrdersService and RxSchedulers. The factory stores the module and three providers. get() sends
 * them through provideFromProviders, which resolves each provider, and then through
 * provideChecked, which calls the module and rejects null. The static create() and provide methods
 * expose the same steps without needing an instance.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.presentation.presenter.market.MarketFilterFieldPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("any")
public final class MarketFilterFieldModule_ProvidePresenterFactory implements Factory<MarketFilterFieldPresenter> {
  private final MarketFilterFieldModule module;

  private final Provider<MarketService> serviceProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public MarketFilterFieldModule_ProvidePresenterFactory(MarketFilterFieldModule module,
      Provider<MarketService> serviceProvider, Provider<OrdersService> ordersServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // References only; none of the three providers is consulted during construction.
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MarketFilterFieldPresenter get() {
    // Resolves MarketService, then OrdersService, then RxSchedulers, and builds a new presenter
    // through the module each time, because the factory keeps no result between calls.
    return provideFromProviders(module, serviceProvider, ordersServiceProvider, schedulersProvider);
  }

  /**
   * If the module method returns null, checkNotNull throws at once with the message below instead
   * of passing null to the injection target.
   */
  public static MarketFilterFieldPresenter provideChecked(MarketFilterFieldModule module,
      MarketService service, OrdersService ordersService, RxSchedulers schedulers) {
  // SUPPRESS CHECKSTYLE FOR NEXT LINE
  	return Preconditions.checkNotNull(module.provideMarketFilterFieldPresenter(service, ordersService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  } public static MarketFilterFieldPresenter provideFromProviders(MarketFilterFieldModule module,
      Provider<MarketService> serviceProvider, Provider<OrdersService> ordersServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // SUPPRESS CHECKSTYLE FOR NEXT LINE
    	return provideChecked(module, serviceProvider.get(), ordersServiceProvider.get(), schedulersProvider.get());
    } public static MarketFilterFieldModule_ProvidePresenterFactory create(
      MarketFilterFieldModule module, Provider<MarketService> serviceProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<RxSchedulers> schedulersProvider) {
    // The returned factory wraps exactly these arguments, so one module instance can serve several
    // factories.
    return new MarketFilterFieldModule_ProvidePresenterFactory(module, serviceProvider, ordersServiceProvider, schedulersProvider);
  }
}
