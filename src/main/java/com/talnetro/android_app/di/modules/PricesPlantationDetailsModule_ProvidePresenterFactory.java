/*
 * Supplies PricesPlantationDetailsPresenter instances by resolving a prices service and schedulers
 * from their providers. These go to the module's createPricesPlantationDetailsPresenter. get()
 * forwards to the static provideInstance, which resolves the providers and calls provideNonNull.
 * provideNonNull rejects a null presenter. Nothing is kept between calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.PricesService;
import com.talnetro.android_app.presentation.presenter.prices.PricesPlantationDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PricesPlantationDetailsModule_ProvidePresenterFactory implements Factory<PricesPlantationDetailsPresenter> {
  private final PricesPlantationDetailsModule module;

  private final Provider<PricesService> pricesServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public PricesPlantationDetailsModule_ProvidePresenterFactory(
      PricesPlantationDetailsModule module, Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.pricesServiceProvider = pricesServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public PricesPlantationDetailsPresenter get() {
    // Delegates to the static helper so instance and static callers build the presenter the same
    // way.
    return provideInstance(module, pricesServiceProvider, rxSchedulersProvider);
  }

  public static PricesPlantationDetailsModule_ProvidePresenterFactory create(
      PricesPlantationDetailsModule module, Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new PricesPlantationDetailsModule_ProvidePresenterFactory(module, pricesServiceProvider, rxSchedulersProvider);
  }

  public static PricesPlantationDetailsPresenter provideInstance(PricesPlantationDetailsModule module,
      Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Resolves the prices service before the schedulers, because Java evaluates arguments left to
    // right.
    return provideNonNull(module, pricesServiceProvider.get(), rxSchedulersProvider.get());
  }

  public static PricesPlantationDetailsPresenter provideNonNull(PricesPlantationDetailsModule instance,
      PricesService pricesService, RxSchedulers rxSchedulers) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.createPricesPlantationDetailsPresenter(pricesService, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
