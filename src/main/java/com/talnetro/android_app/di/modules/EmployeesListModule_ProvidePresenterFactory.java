/*
 * Adapts EmployeesListModule.createPresenter to Dagger's Factory interface for
 * EmployeesListPresenter. It keeps the module and three Providers. get() forwards to
 * provideInstance, which reads each provider once and passes the values to proxyProvidePresenter,
 * which calls the module and rejects a null result.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.profile.EmployeesListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmployeesListModule_ProvidePresenterFactory implements Factory<EmployeesListPresenter> {
  private final EmployeesListModule module;

  /**
   * Kept as Providers, so the services are not fetched until get() runs.
   */
  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public EmployeesListModule_ProvidePresenterFactory(EmployeesListModule module,
      Provider<ProfileService> profileServiceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public EmployeesListPresenter get() {
    // A new presenter is built on each call.
    return provideInstance(module, profileServiceProvider, schedulersProvider, currentUserProvider);
  }

  public static EmployeesListPresenter provideInstance(EmployeesListModule module,
      Provider<ProfileService> profileServiceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CurrentUser> currentUserProvider) {
    // Providers are read in order profile service, schedulers, current user; an exception from one
    // prevents the module call.
    return proxyProvidePresenter(module, profileServiceProvider.get(), schedulersProvider.get(), currentUserProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static EmployeesListModule_ProvidePresenterFactory create(EmployeesListModule module,
      Provider<ProfileService> profileServiceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new EmployeesListModule_ProvidePresenterFactory(module, profileServiceProvider, schedulersProvider, currentUserProvider);
  }

  /**
   * Works on resolved values, for callers that already hold the dependencies.
   */
  public static EmployeesListPresenter proxyProvidePresenter(EmployeesListModule instance,
      ProfileService profileService, RxSchedulers schedulers, CurrentUser currentUser) {
    // Throws NullPointerException with this message if createPresenter returns null.
    return Preconditions.checkNotNull(instance.createPresenter(profileService, schedulers, currentUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
