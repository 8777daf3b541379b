/*
 * Supplies a ProfilePresenter by resolving four providers and passing their values to
 * ProfileModule.createProfilePresenter. The calls form a chain: get() hands the stored module and
 * providers to provideInstance. provideInstance resolves each provider once and passes the values
 * to provideNonNull, which calls the module and rejects a null result. Nothing is cached, so each
 * get() builds a new presenter and asks every provider again.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.BalanceService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProfileModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  /**
   * The module whose createProfilePresenter does the construction; it is fixed for the factory's
   * lifetime.
   */
  private final ProfileModule module;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<BalanceService> balanceServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  /**
   * Stores the module and providers as given, without null checks, so a null provider fails only
   * later, when get() resolves it.
   */
  public ProfileModule_ProvideProfilePresenterFactory(ProfileModule module,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<BalanceService> balanceServiceProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.module = module;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.balanceServiceProvider = balanceServiceProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Goes through the static provideInstance so a factory object and a direct static call resolve
    // and check their arguments the same way.
    return provideInstance(module, rxSchedulersProvider, profileServiceProvider, balanceServiceProvider, currentUserProvider);
  }

  /**
   * Static equivalent of the constructor; each call returns a new factory that shares the given
   * providers.
   */
  public static ProfileModule_ProvideProfilePresenterFactory create(ProfileModule module,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<BalanceService> balanceServiceProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new ProfileModule_ProvideProfilePresenterFactory(module, rxSchedulersProvider, profileServiceProvider, balanceServiceProvider, currentUserProvider);
  }

  /**
   * Providers are resolved once each in the module method's order: schedulers, profile service,
   * balance service, then current user. This is not the presenter constructor's order.
   */
  public static ProfilePresenter provideInstance(ProfileModule module,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<BalanceService> balanceServiceProvider,
      Provider<CurrentUser> currentUserProvider) {
    // If any provider's get() throws, the providers after it are not asked and
    // createProfilePresenter is never called.
    return provideNonNull(module, rxSchedulersProvider.get(), profileServiceProvider.get(), balanceServiceProvider.get(), currentUserProvider.get());
  }

  /**
   * Arguments are passed in createProfilePresenter's order, and the module reorders them for the
   * constructor. A null result raises NullPointerException with the fixed message.
   */
  public static ProfilePresenter provideNonNull(ProfileModule instance, RxSchedulers rxSchedulers,
      ProfileService profileService, BalanceService balanceService, CurrentUser currentUser) {
    return Preconditions.checkNotNull(instance.createProfilePresenter(rxSchedulers, profileService, balanceService, currentUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
