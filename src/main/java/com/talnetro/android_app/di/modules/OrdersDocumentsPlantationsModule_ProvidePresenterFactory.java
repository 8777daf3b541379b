/*
 * Builds OrdersDocumentsPlantationsPresenter instances for Dagger by pulling an orders service and
 * schedulers from their providers. These are passed to the module's
 * createOrdersDocumentsPlantationsPresenter. get() and the static provideInstance differ only in
 * where the module and providers come from. Both finish in providePresenter, which calls the
 * module and rejects a null result. Each get() builds a new presenter, since nothing is cached
 * here.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.presentation.presenter.orders.documents.plantations.OrdersDocumentsPlantationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersDocumentsPlantationsModule_ProvidePresenterFactory implements Factory<OrdersDocumentsPlantationsPresenter> {
  /**
   * One module instance serves every call, so any module state is shared by all presenters from
   * this factory.
   */
  private final OrdersDocumentsPlantationsModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public OrdersDocumentsPlantationsModule_ProvidePresenterFactory(
      OrdersDocumentsPlantationsModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OrdersDocumentsPlantationsPresenter get() {
    return providePresenter(module, ordersServiceProvider.get(), schedulersProvider.get());
  }

  public static OrdersDocumentsPlantationsModule_ProvidePresenterFactory create(
      OrdersDocumentsPlantationsModule module, Provider<OrdersService> ordersServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new OrdersDocumentsPlantationsModule_ProvidePresenterFactory(module, ordersServiceProvider, schedulersProvider);
  }

  public static OrdersDocumentsPlantationsPresenter provideInstance(
      OrdersDocumentsPlantationsModule instance, Provider<OrdersService> ordersServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // The providers are resolved at call time, not when the factory is created.
    return providePresenter(instance, ordersServiceProvider.get(), schedulersProvider.get());
  }

  public static OrdersDocumentsPlantationsPresenter providePresenter(
      OrdersDocumentsPlantationsModule instance, OrdersService ordersService,
      RxSchedulers schedulers) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createOrdersDocumentsPlantationsPresenter(ordersService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
