/*
 * Supplies PricesFlowersPresenter instances by resolving a prices service and schedulers from
 * their providers. These go to the module's createPricesFlowersPresenter. get() forwards to the
 * static provideInstance, which resolves the providers and calls provideNonNull. provideNonNull
 * rejects a null presenter. A fresh resolution happens on each get().
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.PricesService;
import com.talnetro.android_app.presentation.presenter.prices.PricesFlowersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PricesFlowersModule_ProvidePresenterFactory implements Factory<PricesFlowersPresenter> {
  private final PricesFlowersModule module;

  private final Provider<PricesService> pricesServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public PricesFlowersModule_ProvidePresenterFactory(PricesFlowersModule module,
      Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.pricesServiceProvider = pricesServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public PricesFlowersPresenter get() {
    // No logic here; the stored module and providers are passed on unchanged.
    return provideInstance(module, pricesServiceProvider, rxSchedulersProvider);
  }

  public static PricesFlowersModule_ProvidePresenterFactory create(PricesFlowersModule module,
      Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new PricesFlowersModule_ProvidePresenterFactory(module, pricesServiceProvider, rxSchedulersProvider);
  }

  public static PricesFlowersPresenter provideInstance(PricesFlowersModule module,
      Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Resolves the prices service before the schedulers, because Java evaluates arguments left to
    // right.
    return provideNonNull(module, pricesServiceProvider.get(), rxSchedulersProvider.get());
  }

  public static PricesFlowersPresenter provideNonNull(PricesFlowersModule instance,
      PricesService pricesService, RxSchedulers rxSchedulers) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createPricesFlowersPresenter(pricesService, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
