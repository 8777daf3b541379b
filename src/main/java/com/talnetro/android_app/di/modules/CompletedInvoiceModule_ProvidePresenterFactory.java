/*
 * Adapts CompletedInvoiceModule to Dagger's Factory interface for CompletedInvoicePresenter. It
 * keeps the module and four providers. get() hands these to provideFromProviders, which resolves
 * each provider once per call and forwards the values to providePresenter. providePresenter is the
 * one place that calls module.createPresenter and guards against a null result. The static create
 * and provideFromProviders methods let other wiring use the same path without holding a factory.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.presentation.mapper.LikeRowMapper;
import com.talnetro.android_app.presentation.presenter.orders.CompletedInvoicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompletedInvoiceModule_ProvidePresenterFactory implements Factory<CompletedInvoicePresenter> {
  /**
   * Carries the invoice kind and id, so all presenters from this factory are tied to the invoice
   * this module was built with.
   */
  private final CompletedInvoiceModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<LikeRowMapper> likeRowMapperProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public CompletedInvoiceModule_ProvidePresenterFactory(CompletedInvoiceModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<LikeRowMapper> likeRowMapperProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.likeRowMapperProvider = likeRowMapperProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public CompletedInvoicePresenter get() {
    // Each call resolves all four providers again; this factory stores no presenter between calls.
    return provideFromProviders(module, ordersServiceProvider, preferenceServiceProvider, likeRowMapperProvider, rxSchedulersProvider);
  }

  public static CompletedInvoiceModule_ProvidePresenterFactory create(
      CompletedInvoiceModule module, Provider<OrdersService> ordersServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<LikeRowMapper> likeRowMapperProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new CompletedInvoiceModule_ProvidePresenterFactory(module, ordersServiceProvider, preferenceServiceProvider, likeRowMapperProvider, rxSchedulersProvider);
  }

  public static CompletedInvoicePresenter provideFromProviders(CompletedInvoiceModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<LikeRowMapper> likeRowMapperProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Providers are queried in this order: orders service, preference service, row mapper,
    // schedulers. This matches createPresenter's parameter order.
    return providePresenter(module, ordersServiceProvider.get(), preferenceServiceProvider.get(), likeRowMapperProvider.get(), rxSchedulersProvider.get());
  }

  public static CompletedInvoicePresenter providePresenter(CompletedInvoiceModule module,
      OrdersService ordersService, PreferenceService preferenceService,
      LikeRowMapper likeRowMapper, RxSchedulers rxSchedulers) {
    // A null from createPresenter makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.createPresenter(ordersService, preferenceService, likeRowMapper, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
