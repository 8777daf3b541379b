/*
 * Builds a MarketSlidePresenter on demand by calling MarketSlideModule's
 * provideMarketSlidePresenter with a MarketService and RxSchedulers taken from two providers. The
 * instance path (create, then get) and the static path (provideWithProviders) both end in
 * providePresenter, so its null check covers every route.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.presentation.presenter.market.MarketSlidePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketSlideModule_ProvidePresenterFactory implements Factory<MarketSlidePresenter> {
  private final MarketSlideModule module;

  private final Provider<MarketService> marketServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public MarketSlideModule_ProvidePresenterFactory(MarketSlideModule module,
      Provider<MarketService> marketServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.marketServiceProvider = marketServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public MarketSlidePresenter get() {
    // Each call asks both providers again, market service first, so whether presenters share
    // dependencies depends on what those providers return.
    return providePresenter(module, marketServiceProvider.get(), rxSchedulersProvider.get());
  }

  public static MarketSlideModule_ProvidePresenterFactory create(MarketSlideModule module,
      Provider<MarketService> marketServiceProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new MarketSlideModule_ProvidePresenterFactory(module, marketServiceProvider, rxSchedulersProvider);
  }

  public static MarketSlidePresenter provideWithProviders(MarketSlideModule module,
      Provider<MarketService> marketServiceProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return providePresenter(module, marketServiceProvider.get(), rxSchedulersProvider.get());
  }

  public static MarketSlidePresenter providePresenter(MarketSlideModule instance,
      MarketService marketService, RxSchedulers rxSchedulers) {
    // A null result from the module throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideMarketSlidePresenter(marketService, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
