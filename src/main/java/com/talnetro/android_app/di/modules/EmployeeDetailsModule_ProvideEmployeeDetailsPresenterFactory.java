/*
 * Lets the object graph build EmployeeDetailsPresenter through
 * EmployeeDetailsModule.createPresenter. Only the three injected dependencies travel through
 * Providers here. The employee id, employee and parameters come from the module instance, so the
 * factory must be built with the module that holds them. get() flows through provideInstance,
 * which resolves the providers, into the static proxy, which calls the module and rejects null.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.validation.EmployeeChangesValidation;
import com.talnetro.android_app.presentation.presenter.profile.EmployeeDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmployeeDetailsModule_ProvideEmployeeDetailsPresenterFactory implements Factory<EmployeeDetailsPresenter> {
  private final EmployeeDetailsModule module;

  /**
   * Providers are stored unresolved, so nothing is fetched until a presenter is requested.
   */
  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EmployeeChangesValidation> validationProvider;

  public EmployeeDetailsModule_ProvideEmployeeDetailsPresenterFactory(EmployeeDetailsModule module,
      Provider<ProfileService> profileServiceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<EmployeeChangesValidation> validationProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.validationProvider = validationProvider;
  }

  @Override
  public EmployeeDetailsPresenter get() {
    // Each call yields a new presenter built by the module.
    return provideInstance(module, profileServiceProvider, schedulersProvider, validationProvider);
  }

  public static EmployeeDetailsPresenter provideInstance(EmployeeDetailsModule module,
      Provider<ProfileService> profileServiceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<EmployeeChangesValidation> validationProvider) {
    // Resolves profile service, schedulers and validation in that order, once each, then calls the
    // module.
    return proxyProvideEmployeeDetailsPresenter(module, profileServiceProvider.get(), schedulersProvider.get(), validationProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static EmployeeDetailsModule_ProvideEmployeeDetailsPresenterFactory create(
      EmployeeDetailsModule module, Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<EmployeeChangesValidation> validationProvider) {
    return new EmployeeDetailsModule_ProvideEmployeeDetailsPresenterFactory(module, profileServiceProvider, schedulersProvider, validationProvider);
  }

  public static EmployeeDetailsPresenter proxyProvideEmployeeDetailsPresenter(
      EmployeeDetailsModule instance, ProfileService profileService, RxSchedulers schedulers,
      EmployeeChangesValidation validation) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createPresenter(profileService, schedulers, validation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
