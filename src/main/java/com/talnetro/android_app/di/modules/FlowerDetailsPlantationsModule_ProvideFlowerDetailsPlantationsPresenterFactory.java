/*
 * Supplies FlowerDetailsPlantationsPresenter objects through Dagger's Factory interface. It
 * resolves a catalog repository and schedulers from their providers and passes them to
 * FlowerDetailsPlantationsModule.createPlantationsPresenter. Instance and static entry points all
 * lead to the same null-checked module call. Since that method builds a new presenter with the
 * module's limit, each get returns a new presenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsPlantationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowerDetailsPlantationsModule_ProvideFlowerDetailsPlantationsPresenterFactory implements Factory<FlowerDetailsPlantationsPresenter> {
  /**
   * Keeps the limit it was built with; every presenter from this factory gets that same limit.
   */
  private final FlowerDetailsPlantationsModule module;

  private final Provider<CatalogRemoteRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public FlowerDetailsPlantationsModule_ProvideFlowerDetailsPlantationsPresenterFactory(
      FlowerDetailsPlantationsModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FlowerDetailsPlantationsPresenter get() {
    return provideInstance(module, repositoryProvider, schedulersProvider);
  }

  public static FlowerDetailsPlantationsModule_ProvideFlowerDetailsPlantationsPresenterFactory create(
      FlowerDetailsPlantationsModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new FlowerDetailsPlantationsModule_ProvideFlowerDetailsPlantationsPresenterFactory(module, repositoryProvider, schedulersProvider);
  }

  /**
   * Calls get on both providers each time, repository first, so no dependency is cached at this
   * level.
   */
  public static FlowerDetailsPlantationsPresenter provideInstance(
      FlowerDetailsPlantationsModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return proxyProvideFlowerDetailsPlantationsPresenter(module, repositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * Throws a NullPointerException with the message below if the module ever returns null.
   */
  public static FlowerDetailsPlantationsPresenter proxyProvideFlowerDetailsPlantationsPresenter(
      FlowerDetailsPlantationsModule instance, CatalogRemoteRepository repository,
      RxSchedulers schedulers) {
    return Preconditions.checkNotNull(instance.createPlantationsPresenter(repository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
