/*
 * Supplies CustomerMainParamsPresenter instances through Dagger's Factory interface. It holds a
 * stateless CustomerMainParamsModule and providers for ProfileService, RxSchedulers and
 * ProfileCustomerMainParamsChangesValidation. get() passes these through provideFromProviders,
 * which resolves one value from each, to providePresenter. providePresenter calls
 * module.createPresenter and rejects a null result.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.validation.ProfileCustomerMainParamsChangesValidation;
import com.talnetro.android_app.presentation.presenter.profile.CustomerMainParamsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerMainParamsModule_ProvidePresenterFactory implements Factory<CustomerMainParamsPresenter> {
  private final CustomerMainParamsModule module;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * The validation object is resolved on each get() like the other dependencies, so this factory
   * holds no validation state of its own.
   */
  private final Provider<ProfileCustomerMainParamsChangesValidation> validationProvider;

  public CustomerMainParamsModule_ProvidePresenterFactory(CustomerMainParamsModule module,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfileCustomerMainParamsChangesValidation> validationProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.validationProvider = validationProvider;
  }

  @Override
  public CustomerMainParamsPresenter get() {
    // Each call builds a new presenter, because the module constructs one for every call and
    // nothing is cached here.
    return provideFromProviders(module, profileServiceProvider, rxSchedulersProvider, validationProvider);
  }

  public static CustomerMainParamsModule_ProvidePresenterFactory create(
      CustomerMainParamsModule module, Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfileCustomerMainParamsChangesValidation> validationProvider) {
    return new CustomerMainParamsModule_ProvidePresenterFactory(module, profileServiceProvider, rxSchedulersProvider, validationProvider);
  }

  public static CustomerMainParamsPresenter provideFromProviders(
      CustomerMainParamsModule module, Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfileCustomerMainParamsChangesValidation> validationProvider) {
    // Providers are queried in the order profile service, schedulers, validation, matching
    // createPresenter's parameters.
    return providePresenter(module, profileServiceProvider.get(), rxSchedulersProvider.get(), validationProvider.get());
  }

  public static CustomerMainParamsPresenter providePresenter(CustomerMainParamsModule module,
      ProfileService profileService, RxSchedulers rxSchedulers,
      ProfileCustomerMainParamsChangesValidation validation) {
    // checkNotNull throws a NullPointerException with this message if createPresenter returns
    // null.
    return Preconditions.checkNotNull(module.createPresenter(profileService, rxSchedulers, validation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
