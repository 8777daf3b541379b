/*
 * Supplies PlantationSearchPresenter instances by resolving a catalog repository and schedulers
 * from their providers. These go to the module's createPlantationSearchPresenter. get() hands its
 * stored fields to the static provideInstance. provideInstance resolves the providers and passes
 * the values to provideNonNull, which guards against a null result. No presenter is kept between
 * calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PlantationSearchModule_ProvidePlantationDetailsPresenterFactory implements Factory<PlantationSearchPresenter> {
  private final PlantationSearchModule module;

  private final Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public PlantationSearchModule_ProvidePlantationDetailsPresenterFactory(
      PlantationSearchModule module,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.catalogRemoteRepositoryProvider = catalogRemoteRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public PlantationSearchPresenter get() {
    // Carries no logic of its own; construction lives in the static helpers.
    return provideInstance(module, catalogRemoteRepositoryProvider, rxSchedulersProvider);
  }

  public static PlantationSearchModule_ProvidePlantationDetailsPresenterFactory create(
      PlantationSearchModule module,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new PlantationSearchModule_ProvidePlantationDetailsPresenterFactory(module, catalogRemoteRepositoryProvider, rxSchedulersProvider);
  }

  public static PlantationSearchPresenter provideInstance(PlantationSearchModule module,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Providers are resolved left to right, repository then schedulers, each time a presenter is
    // requested.
    return provideNonNull(module, catalogRemoteRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static PlantationSearchPresenter provideNonNull(PlantationSearchModule instance,
      CatalogRemoteRepository catalogRemoteRepository, RxSchedulers rxSchedulers) {
    // A null return from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createPlantationSearchPresenter(catalogRemoteRepository, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
