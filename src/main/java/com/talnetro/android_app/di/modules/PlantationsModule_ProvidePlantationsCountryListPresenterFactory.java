/*
 * Supplies PlantationsPresenter instances by resolving a catalog repository and schedulers from
 * their providers. These go to the module's createPlantationsPresenter. get() delegates to the
 * static provideInstance, which resolves the providers and calls provideNonNull. provideNonNull
 * converts a null result into an exception. Nothing is cached, so every get() goes through the
 * full path again.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PlantationsModule_ProvidePlantationsCountryListPresenterFactory implements Factory<PlantationsPresenter> {
  private final PlantationsModule module;

  private final Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public PlantationsModule_ProvidePlantationsCountryListPresenterFactory(PlantationsModule module,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.catalogRemoteRepositoryProvider = catalogRemoteRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public PlantationsPresenter get() {
    // No logic here; the stored module and providers are passed on unchanged.
    return provideInstance(module, catalogRemoteRepositoryProvider, rxSchedulersProvider);
  }

  public static PlantationsModule_ProvidePlantationsCountryListPresenterFactory create(
      PlantationsModule module,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new PlantationsModule_ProvidePlantationsCountryListPresenterFactory(module, catalogRemoteRepositoryProvider, rxSchedulersProvider);
  }

  public static PlantationsPresenter provideInstance(PlantationsModule module,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Resolves the repository provider first and the schedulers provider second, because Java
    // evaluates arguments left to right.
    return provideNonNull(module, catalogRemoteRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static PlantationsPresenter provideNonNull(PlantationsModule instance,
      CatalogRemoteRepository catalogRemoteRepository, RxSchedulers rxSchedulers) {
    // A null presenter from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createPlantationsPresenter(catalogRemoteRepository, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
