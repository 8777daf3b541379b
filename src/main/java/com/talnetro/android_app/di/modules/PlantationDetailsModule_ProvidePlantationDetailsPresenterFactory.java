/*
 * Supplies PlantationsDetailsPresenter instances by resolving the catalog repository and
 * schedulers from providers. These are passed to PlantationDetailsModule.createDetailsPresenter,
 * which adds the module's plantation id. get() and the static provideInstance both end in
 * providePresenter, the one place that calls the module and null-checks its result. Every
 * presenter from one factory shares the same plantation id, but each get() builds a new one.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationsDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlantationDetailsModule_ProvidePlantationDetailsPresenterFactory implements Factory<PlantationsDetailsPresenter> {
  /**
   * Carries the final plantation id, so presenters for a different id need a different module
   * instance and therefore a different factory.
   */
  private final PlantationDetailsModule module;

  private final Provider<CatalogRemoteRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public PlantationDetailsModule_ProvidePlantationDetailsPresenterFactory(
      PlantationDetailsModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PlantationsDetailsPresenter get() {
    // The repository is resolved before the schedulers on each call.
    return providePresenter(module, repositoryProvider.get(), schedulersProvider.get());
  }

  public static PlantationDetailsModule_ProvidePlantationDetailsPresenterFactory create(
      PlantationDetailsModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new PlantationDetailsModule_ProvidePlantationDetailsPresenterFactory(module, repositoryProvider, schedulersProvider);
  }

  public static PlantationsDetailsPresenter provideInstance(
      PlantationDetailsModule instance, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return providePresenter(instance, repositoryProvider.get(), schedulersProvider.get());
  }

  public static PlantationsDetailsPresenter providePresenter(PlantationDetailsModule instance,
      CatalogRemoteRepository repository, RxSchedulers schedulers) {
    // Throws NullPointerException with this message if createDetailsPresenter returns null.
    return Preconditions.checkNotNull(instance.createDetailsPresenter(repository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
