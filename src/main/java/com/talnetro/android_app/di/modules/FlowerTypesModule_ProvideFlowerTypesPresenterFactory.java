/*
 * Supplies FlowerTypesPresenter objects through Dagger's Factory interface. It resolves a catalog
 * repository and schedulers from their providers and passes them to
 * FlowerTypesModule.createTypesPresenter. All entry points lead to one null-checked module call,
 * so every get produces a new presenter bound to the module's type id.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerTypesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowerTypesModule_ProvideFlowerTypesPresenterFactory implements Factory<FlowerTypesPresenter> {
  /**
   * Holds the type id; every presenter this factory yields uses that same id.
   */
  private final FlowerTypesModule module;

  private final Provider<CatalogRemoteRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public FlowerTypesModule_ProvideFlowerTypesPresenterFactory(
      FlowerTypesModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FlowerTypesPresenter get() {
    return provideInstance(module, repositoryProvider, schedulersProvider);
  }

  public static FlowerTypesModule_ProvideFlowerTypesPresenterFactory create(
      FlowerTypesModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new FlowerTypesModule_ProvideFlowerTypesPresenterFactory(module, repositoryProvider, schedulersProvider);
  }

  /**
   * Resolves both providers on each call, repository before schedulers.
   */
  public static FlowerTypesPresenter provideInstance(FlowerTypesModule module,
      Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return proxyProvideFlowerTypesPresenter(module, repositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * A null from the module raises a NullPointerException with the message below instead of
   * reaching the caller.
   */
  public static FlowerTypesPresenter proxyProvideFlowerTypesPresenter(FlowerTypesModule instance,
      CatalogRemoteRepository repository, RxSchedulers schedulers) {
    return Preconditions.checkNotNull(instance.createTypesPresenter(repository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
