/*
 * Supplies FuturePurchasePlantationPresenter objects through Dagger's Factory interface. It
 * resolves an orders service, a prices service and schedulers from their providers and passes them
 * to FuturePurchaseModule.providePlantationPresenter. The instance get and the static create,
 * provideInstance and proxy methods form one chain. Each request therefore resolves the services
 * again and ends in a null-checked module call.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PricesService;
import com.talnetro.android_app.presentation.presenter.orders.future.FuturePurchasePlantationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FuturePurchaseModule_ProvidePlantationPresenterFactory implements Factory<FuturePurchasePlantationPresenter> {
  /**
   * Module whose providePlantationPresenter builds the result; the same module object serves every
   * request.
   */
  private final FuturePurchaseModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<PricesService> pricesServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public FuturePurchaseModule_ProvidePlantationPresenterFactory(FuturePurchaseModule module,
      Provider<OrdersService> ordersServiceProvider, Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.pricesServiceProvider = pricesServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Delegates to the static chain so both entry points stay identical.
   */
  @Override
  public FuturePurchasePlantationPresenter get() {
    return provideInstance(module, ordersServiceProvider, pricesServiceProvider, schedulersProvider);
  }

  public static FuturePurchaseModule_ProvidePlantationPresenterFactory create(
      FuturePurchaseModule module, Provider<OrdersService> ordersServiceProvider,
      Provider<PricesService> pricesServiceProvider, Provider<RxSchedulers> schedulersProvider) {
    return new FuturePurchaseModule_ProvidePlantationPresenterFactory(module, ordersServiceProvider, pricesServiceProvider, schedulersProvider);
  }

  /**
   * Calls get on the orders, prices and schedulers providers, in that order, each time it runs;
   * nothing is cached here.
   */
  public static FuturePurchasePlantationPresenter provideInstance(FuturePurchaseModule module,
      Provider<OrdersService> ordersServiceProvider, Provider<PricesService> pricesServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return proxyProvidePlantationPresenter(module, ordersServiceProvider.get(), pricesServiceProvider.get(), schedulersProvider.get());
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null, so callers
   * never see a null presenter.
   */
  public static FuturePurchasePlantationPresenter proxyProvidePlantationPresenter(
      FuturePurchaseModule instance, OrdersService ordersService, PricesService pricesService,
      RxSchedulers schedulers) {
    return Preconditions.checkNotNull(instance.providePlantationPresenter(ordersService, pricesService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
