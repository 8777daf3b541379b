/*
 * Supplies PlantationSearchResultPresenter instances by resolving a catalog repository and
 * schedulers from their providers. These go to the module's createPlantationSearchResultPresenter,
 * which adds the search criteria held by that module. get() forwards to the static
 * provideInstance, then to provideNonNull, which rejects a null presenter. The same module
 * instance is used for every call, so every presenter from this factory gets the same search
 * criteria.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationSearchResultPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PlantationSearchResultModule_ProvidePlantationSearchResultPresenterFactory implements Factory<PlantationSearchResultPresenter> {
  /**
   * The module carries the search criteria. Reusing it means every presenter from this factory
   * searches with the same ids and text.
   */
  private final PlantationSearchResultModule module;

  private final Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public PlantationSearchResultModule_ProvidePlantationSearchResultPresenterFactory(
      PlantationSearchResultModule module,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.catalogRemoteRepositoryProvider = catalogRemoteRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public PlantationSearchResultPresenter get() {
    // Construction runs through the static helpers so instance and static callers behave alike.
    return provideInstance(module, catalogRemoteRepositoryProvider, rxSchedulersProvider);
  }

  public static PlantationSearchResultModule_ProvidePlantationSearchResultPresenterFactory create(
      PlantationSearchResultModule module,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new PlantationSearchResultModule_ProvidePlantationSearchResultPresenterFactory(module, catalogRemoteRepositoryProvider, rxSchedulersProvider);
  }

  public static PlantationSearchResultPresenter provideInstance(PlantationSearchResultModule module,
      Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // The repository provider is resolved before the schedulers provider, because Java evaluates
    // arguments left to right.
    return provideNonNull(module, catalogRemoteRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static PlantationSearchResultPresenter provideNonNull(PlantationSearchResultModule instance,
      CatalogRemoteRepository catalogRemoteRepository, RxSchedulers rxSchedulers) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.createPlantationSearchResultPresenter(catalogRemoteRepository, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
