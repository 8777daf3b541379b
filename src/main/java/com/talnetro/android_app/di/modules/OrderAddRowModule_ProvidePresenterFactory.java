/*
 * Supplies OrderAddRowPresenter instances from OrderAddRowModule's createOrderAddRowPresenter.
 * That method needs six collaborators: an orders service, a preference service, two conflict
 * mappers, an add-row validation object and RxSchedulers. Each collaborator has its own provider,
 * fixed together with the module through the constructor or create. A request through get or
 * provideWithProviders resolves all six providers in the module method's parameter order and
 * passes them to providePresenter, which rejects a null presenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.validation.OrderAddRowValidation;
import com.talnetro.android_app.presentation.mapper.BaseLikeConflictMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoConflictMapper;
import com.talnetro.android_app.presentation.presenter.orders.OrderAddRowPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderAddRowModule_ProvidePresenterFactory implements Factory<OrderAddRowPresenter> {
  private final OrderAddRowModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * The embargo and base-like conflict mappers come from separate providers, and each is passed to
   * the module in its own parameter slot.
   */
  private final Provider<EmbargoConflictMapper> embargoConflictMapperProvider;

  private final Provider<BaseLikeConflictMapper> baseLikeConflictMapperProvider;

  private final Provider<OrderAddRowValidation> orderAddRowValidationProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Holds the module and the six providers; no provider is called and no presenter is built until
   * get.
   */
  public OrderAddRowModule_ProvidePresenterFactory(OrderAddRowModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<EmbargoConflictMapper> embargoConflictMapperProvider,
      Provider<BaseLikeConflictMapper> baseLikeConflictMapperProvider,
      Provider<OrderAddRowValidation> orderAddRowValidationProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.embargoConflictMapperProvider = embargoConflictMapperProvider;
    this.baseLikeConflictMapperProvider = baseLikeConflictMapperProvider;
    this.orderAddRowValidationProvider = orderAddRowValidationProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public OrderAddRowPresenter get() {
    // Arguments are evaluated left to right, so the providers run in this order: orders service,
    // preference service, embargo mapper, base-like mapper, validation, schedulers. If one throws,
    // the later ones are not reached and no presenter is created.
    return providePresenter(module, ordersServiceProvider.get(), preferenceServiceProvider.get(), embargoConflictMapperProvider.get(), baseLikeConflictMapperProvider.get(), orderAddRowValidationProvider.get(), rxSchedulersProvider.get());
  }

  public static OrderAddRowModule_ProvidePresenterFactory create(OrderAddRowModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<EmbargoConflictMapper> embargoConflictMapperProvider,
      Provider<BaseLikeConflictMapper> baseLikeConflictMapperProvider,
      Provider<OrderAddRowValidation> orderAddRowValidationProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Static construction route that behaves like the constructor and resolves nothing.
    return new OrderAddRowModule_ProvidePresenterFactory(module, ordersServiceProvider, preferenceServiceProvider, embargoConflictMapperProvider, baseLikeConflictMapperProvider, orderAddRowValidationProvider, rxSchedulersProvider);
  }

  public static OrderAddRowPresenter provideWithProviders(OrderAddRowModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<EmbargoConflictMapper> embargoConflictMapperProvider,
      Provider<BaseLikeConflictMapper> baseLikeConflictMapperProvider,
      Provider<OrderAddRowValidation> orderAddRowValidationProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Same six lookups as get, in the same order, for callers that have the module and providers
    // but no factory instance.
    return providePresenter(module, ordersServiceProvider.get(), preferenceServiceProvider.get(), embargoConflictMapperProvider.get(), baseLikeConflictMapperProvider.get(), orderAddRowValidationProvider.get(), rxSchedulersProvider.get());
  }

  public static OrderAddRowPresenter providePresenter(OrderAddRowModule instance,
      OrdersService ordersService, PreferenceService preferenceService,
      EmbargoConflictMapper embargoConflictMapper,
      BaseLikeConflictMapper baseLikeConflictMapper,
      OrderAddRowValidation orderAddRowValidation, RxSchedulers rxSchedulers) {
    // A null return from createOrderAddRowPresenter becomes a NullPointerException with this
    // message rather than a null presenter handed to the caller.
    return Preconditions.checkNotNull(instance.createOrderAddRowPresenter(ordersService, preferenceService, embargoConflictMapper, baseLikeConflictMapper, orderAddRowValidation, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
