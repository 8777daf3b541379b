/*
 * Supplies RecordsDetailsPresenter instances to the dependency graph by having
 * RecordsDetailsModule build one from a BalanceService and RxSchedulers. The constructor only
 * stores the module and the two providers. get() passes them to provideInstance, which resolves
 * each provider at that moment and hands the values to proxyProvidePresenter, where the module
 * builds the presenter and a null result is rejected.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.BalanceService;
import com.talnetro.android_app.presentation.presenter.balance.RecordsDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordsDetailsModule_ProvidePresenterFactory
    implements Factory<RecordsDetailsPresenter> {
  /**
   * Module whose createRecordsDetailsPresenter does the actual construction; it is reused on every
   * get() call.
   */
  private final RecordsDetailsModule module;

  private final Provider<BalanceService> balanceServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public RecordsDetailsModule_ProvidePresenterFactory(
      RecordsDetailsModule module,
      Provider<BalanceService> balanceServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.balanceServiceProvider = balanceServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public RecordsDetailsPresenter get() {
    // The providers are resolved on each call, so whether the same services are shared between
    // presenters depends on how those providers are bound.
    return provideInstance(module, balanceServiceProvider, rxSchedulersProvider);
  }

  public static RecordsDetailsPresenter provideInstance(
      RecordsDetailsModule module,
      Provider<BalanceService> balanceServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return proxyProvidePresenter(module, balanceServiceProvider.get(), rxSchedulersProvider.get());
  }

  public static RecordsDetailsModule_ProvidePresenterFactory create(
      RecordsDetailsModule module,
      Provider<BalanceService> balanceServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new RecordsDetailsModule_ProvidePresenterFactory(
        module, balanceServiceProvider, rxSchedulersProvider);
  }

  public static RecordsDetailsPresenter proxyProvidePresenter(
      RecordsDetailsModule instance, BalanceService balanceService, RxSchedulers rxSchedulers) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null, so callers never receive a null presenter.
    return Preconditions.checkNotNull(
        instance.createRecordsDetailsPresenter(balanceService, rxSchedulers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
