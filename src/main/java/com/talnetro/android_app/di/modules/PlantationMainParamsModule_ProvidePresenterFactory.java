/*
 * Supplies PlantationMainParamsPresenter instances by resolving a profile service, schedulers and
 * a change validation object from their providers. It passes them to the module's
 * createPlantationMainParamsPresenter. get() forwards to the static provideInstance, which
 * resolves the providers and calls provideNonNull. provideNonNull turns a null result into an
 * exception. The factory holds no presenter of its own, so every get() repeats the whole
 * resolve-and-create path.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.validation.ProfilePlantationMainParamsChangesValidation;
import com.talnetro.android_app.presentation.presenter.profile.PlantationMainParamsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PlantationMainParamsModule_ProvidePresenterFactory implements Factory<PlantationMainParamsPresenter> {
  /**
   * Source of createPlantationMainParamsPresenter. It is fixed at construction and used on every
   * request.
   */
  private final PlantationMainParamsModule module;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<ProfilePlantationMainParamsChangesValidation> validationProvider;

  public PlantationMainParamsModule_ProvidePresenterFactory(PlantationMainParamsModule module,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfilePlantationMainParamsChangesValidation> validationProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.validationProvider = validationProvider;
  }

  @Override
  public PlantationMainParamsPresenter get() {
    // Delegates to the static helper so that instance and static callers share one construction
    // path.
    return provideInstance(module, profileServiceProvider, rxSchedulersProvider, validationProvider);
  }

  public static PlantationMainParamsModule_ProvidePresenterFactory create(
      PlantationMainParamsModule module, Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfilePlantationMainParamsChangesValidation> validationProvider) {
    return new PlantationMainParamsModule_ProvidePresenterFactory(module, profileServiceProvider, rxSchedulersProvider, validationProvider);
  }

  public static PlantationMainParamsPresenter provideInstance(PlantationMainParamsModule module,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfilePlantationMainParamsChangesValidation> validationProvider) {
    // Arguments are evaluated left to right, so the providers are resolved in this order: profile
    // service, schedulers, validation. All three are resolved before the module is called.
    return provideNonNull(module, profileServiceProvider.get(), rxSchedulersProvider.get(), validationProvider.get());
  }

  public static PlantationMainParamsPresenter provideNonNull(PlantationMainParamsModule instance,
      ProfileService profileService, RxSchedulers rxSchedulers,
      ProfilePlantationMainParamsChangesValidation validation) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.createPlantationMainParamsPresenter(profileService, rxSchedulers, validation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
