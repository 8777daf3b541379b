/*
 * Supplies PricesFlowerDetailsPresenter instances by resolving a prices service and schedulers
 * from their providers. These go to the module's createPricesFlowerDetailsPresenter. get()
 * forwards to the static provideInstance, which resolves the providers and calls provideNonNull.
 * provideNonNull rejects a null presenter. No instance is cached between calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.PricesService;
import com.talnetro.android_app.presentation.presenter.prices.PricesFlowerDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PricesFlowerDetailsModule_ProvidePresenterFactory implements Factory<PricesFlowerDetailsPresenter> {
  private final PricesFlowerDetailsModule module;

  private final Provider<PricesService> pricesServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public PricesFlowerDetailsModule_ProvidePresenterFactory(PricesFlowerDetailsModule module,
      Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.pricesServiceProvider = pricesServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public PricesFlowerDetailsPresenter get() {
    // Construction lives in the static helpers, so instance and static callers share one path.
    return provideInstance(module, pricesServiceProvider, rxSchedulersProvider);
  }

  public static PricesFlowerDetailsModule_ProvidePresenterFactory create(
      PricesFlowerDetailsModule module, Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new PricesFlowerDetailsModule_ProvidePresenterFactory(module, pricesServiceProvider, rxSchedulersProvider);
  }

  public static PricesFlowerDetailsPresenter provideInstance(PricesFlowerDetailsModule module,
      Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Providers are resolved left to right, prices service then schedulers, on every request.
    return provideNonNull(module, pricesServiceProvider.get(), rxSchedulersProvider.get());
  }

  public static PricesFlowerDetailsPresenter provideNonNull(PricesFlowerDetailsModule instance,
      PricesService pricesService, RxSchedulers rxSchedulers) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.createPricesFlowerDetailsPresenter(pricesService, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
