/*
 * Supplies RecordsPresenter instances by handing five dependencies to
 * RecordsModule.createRecordsPresenter: the balance, documents and profile services, the Rx
 * schedulers and a BalanceBundleMapper. The factory only stores providers when it is constructed.
 * Nothing is resolved until get(), which goes through provideInstance to unwrap each provider and
 * then through proxyProvidePresenter to build and null-check the result. The static methods let
 * callers start at any stage: create wraps providers in a factory, provideInstance takes
 * providers, and proxyProvidePresenter takes ready values.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.BalanceService;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.mapper.BalanceBundleMapper;
import com.talnetro.android_app.presentation.presenter.balance.RecordsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordsModule_ProvidePresenterFactory
    implements Factory<RecordsPresenter> {
  /**
   * Module instance whose createRecordsPresenter builds the presenter; it is shared by every get()
   * call on this factory.
   */
  private final RecordsModule module;

  private final Provider<BalanceService> balanceServiceProvider;

  private final Provider<DocumentsService> documentsServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<BalanceBundleMapper> balanceBundleMapperProvider;

  /**
   * Only stores references and calls no provider, so constructing the factory creates none of the
   * services.
   */
  public RecordsModule_ProvidePresenterFactory(
      RecordsModule module,
      Provider<BalanceService> balanceServiceProvider,
      Provider<DocumentsService> documentsServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BalanceBundleMapper> balanceBundleMapperProvider) {
    this.module = module;
    this.balanceServiceProvider = balanceServiceProvider;
    this.documentsServiceProvider = documentsServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.balanceBundleMapperProvider = balanceBundleMapperProvider;
  }

  @Override
  public RecordsPresenter get() {
    // Delegates to the static path, so calling get() on the factory and calling provideInstance
    // directly with the same arguments behave the same.
    return provideInstance(
        module,
        balanceServiceProvider,
        documentsServiceProvider,
        profileServiceProvider,
        rxSchedulersProvider,
        balanceBundleMapperProvider);
  }

  public static RecordsPresenter provideInstance(
      RecordsModule module,
      Provider<BalanceService> balanceServiceProvider,
      Provider<DocumentsService> documentsServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BalanceBundleMapper> balanceBundleMapperProvider) {
    // Java evaluates these arguments left to right, so the providers are resolved in parameter
    // order, from the balance service to the mapper, and any work done while creating them happens
    // in that order.
    return proxyProvidePresenter(
        module,
        balanceServiceProvider.get(),
        documentsServiceProvider.get(),
        profileServiceProvider.get(),
        rxSchedulersProvider.get(),
        balanceBundleMapperProvider.get());
  }

  public static RecordsModule_ProvidePresenterFactory create(
      RecordsModule module,
      Provider<BalanceService> balanceServiceProvider,
      Provider<DocumentsService> documentsServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BalanceBundleMapper> balanceBundleMapperProvider) {
    return new RecordsModule_ProvidePresenterFactory(
        module,
        balanceServiceProvider,
        documentsServiceProvider,
        profileServiceProvider,
        rxSchedulersProvider,
        balanceBundleMapperProvider);
  }

  public static RecordsPresenter proxyProvidePresenter(
      RecordsModule instance,
      BalanceService balanceService,
      DocumentsService documentsService,
      ProfileService profileService,
      RxSchedulers rxSchedulers,
      BalanceBundleMapper balanceBundleMapper) {
    // If createRecordsPresenter returns null, checkNotNull throws NullPointerException with this
    // message instead of passing null on to the caller.
    return Preconditions.checkNotNull(
        instance.createRecordsPresenter(
            balanceService,
            documentsService,
            profileService,
            rxSchedulers,
            balanceBundleMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
