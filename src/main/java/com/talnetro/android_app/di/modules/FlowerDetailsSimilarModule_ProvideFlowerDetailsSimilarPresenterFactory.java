/*
 * Supplies FlowerDetailsSimilarPresenter objects through Dagger's Factory interface. It resolves a
 * catalog repository and schedulers from their providers and hands them to
 * FlowerDetailsSimilarModule.createSimilarPresenter. The get method and the static create,
 * provideInstance and proxy methods share one path ending in a null-checked module call. Each get
 * yields a new presenter carrying the module's limit.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsSimilarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowerDetailsSimilarModule_ProvideFlowerDetailsSimilarPresenterFactory implements Factory<FlowerDetailsSimilarPresenter> {
  /**
   * Source of the limit; the same module object serves every get.
   */
  private final FlowerDetailsSimilarModule module;

  private final Provider<CatalogRemoteRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public FlowerDetailsSimilarModule_ProvideFlowerDetailsSimilarPresenterFactory(
      FlowerDetailsSimilarModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Both entry points end in the same static chain, so behaviour is identical whether the factory
   * object or the static helpers are used.
   */
  @Override
  public FlowerDetailsSimilarPresenter get() {
    return provideInstance(module, repositoryProvider, schedulersProvider);
  }

  public static FlowerDetailsSimilarModule_ProvideFlowerDetailsSimilarPresenterFactory create(
      FlowerDetailsSimilarModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new FlowerDetailsSimilarModule_ProvideFlowerDetailsSimilarPresenterFactory(module, repositoryProvider, schedulersProvider);
  }

  public static FlowerDetailsSimilarPresenter provideInstance(FlowerDetailsSimilarModule module,
      Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return proxyProvideFlowerDetailsSimilarPresenter(module, repositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * Returns the module's result unchanged unless it is null, in which case a NullPointerException
   * with the message below is raised.
   */
  public static FlowerDetailsSimilarPresenter proxyProvideFlowerDetailsSimilarPresenter(
      FlowerDetailsSimilarModule instance, CatalogRemoteRepository repository,
      RxSchedulers schedulers) {
    return Preconditions.checkNotNull(instance.createSimilarPresenter(repository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
