/*
 * Supplies PricesPlantationsPresenter instances by resolving a prices service and schedulers from
 * their providers. These go to the module's createPricesPlantationsPresenter. get() forwards to
 * the static provideInstance, which resolves the providers and calls provideNonNull.
 * provideNonNull rejects a null presenter. Each get() repeats the full path.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.PricesService;
import com.talnetro.android_app.presentation.presenter.prices.PricesPlantationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PricesPlantationsModule_ProvidePresenterFactory implements Factory<PricesPlantationsPresenter> {
  private final PricesPlantationsModule module;

  private final Provider<PricesService> pricesServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public PricesPlantationsModule_ProvidePresenterFactory(PricesPlantationsModule module,
      Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.pricesServiceProvider = pricesServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public PricesPlantationsPresenter get() {
    // No logic here; the stored module and providers are passed on unchanged.
    return provideInstance(module, pricesServiceProvider, rxSchedulersProvider);
  }

  public static PricesPlantationsModule_ProvidePresenterFactory create(
      PricesPlantationsModule module, Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new PricesPlantationsModule_ProvidePresenterFactory(module, pricesServiceProvider, rxSchedulersProvider);
  }

  public static PricesPlantationsPresenter provideInstance(PricesPlantationsModule module,
      Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // The prices service provider is resolved before the schedulers provider on every request.
    return provideNonNull(module, pricesServiceProvider.get(), rxSchedulersProvider.get());
  }

  public static PricesPlantationsPresenter provideNonNull(PricesPlantationsModule instance,
      PricesService pricesService, RxSchedulers rxSchedulers) {
    // A null presenter from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createPricesPlantationsPresenter(pricesService, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
