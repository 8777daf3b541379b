/*
 * Builds a PlantationPreferenceDetailsPresenter on request by asking four providers for a catalog
 * repository, a preference service, the current user and schedulers, then handing them to the
 * module's createPreferenceDetailsPresenter method. get() passes its stored module and providers
 * to the static provideInstance. provideInstance resolves each provider and passes the values to
 * provideNonNull, which rejects a null result. Nothing is cached here, so each get() resolves the
 * providers again and returns whatever the module method builds from those values.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationPreferenceDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PlantationDetailsModule_ProvidePlantationsPreferenceDetailsPresenterFactory implements Factory<PlantationPreferenceDetailsPresenter> {
  /**
   * Module whose createPreferenceDetailsPresenter method does the actual construction. It is set
   * once and reused on every get().
   */
  private final PlantationDetailsModule module;

  private final Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public PlantationDetailsModule_ProvidePlantationsPreferenceDetailsPresenterFactory(
      PlantationDetailsModule module,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.catalogRemoteRepositoryProvider = catalogRemoteRepositoryProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public PlantationPreferenceDetailsPresenter get() {
    // All work runs through the static path, so a caller with a factory instance and a caller
    // using the static helpers build the presenter the same way.
    return provideInstance(module, catalogRemoteRepositoryProvider, preferenceServiceProvider, currentUserProvider, rxSchedulersProvider);
  }

  /**
   * Only stores the arguments. No provider is resolved until get() is called.
   */
  public static PlantationDetailsModule_ProvidePlantationsPreferenceDetailsPresenterFactory create(
      PlantationDetailsModule module,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new PlantationDetailsModule_ProvidePlantationsPreferenceDetailsPresenterFactory(module, catalogRemoteRepositoryProvider, preferenceServiceProvider, currentUserProvider, rxSchedulersProvider);
  }

  public static PlantationPreferenceDetailsPresenter provideInstance(PlantationDetailsModule module,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in this order:
    // repository, preference service, current user, schedulers. All four are resolved before the
    // module method runs.
    return provideNonNull(module, catalogRemoteRepositoryProvider.get(), preferenceServiceProvider.get(), currentUserProvider.get(), rxSchedulersProvider.get());
  }

  public static PlantationPreferenceDetailsPresenter provideNonNull(PlantationDetailsModule instance,
      CatalogRemoteRepository catalogRemoteRepository, PreferenceService preferenceService,
      CurrentUser currentUser, RxSchedulers rxSchedulers) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so get() never hands out a null presenter.
    return Preconditions.checkNotNull(instance.createPreferenceDetailsPresenter(catalogRemoteRepository, preferenceService, currentUser, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
