/*
 * Builds FlowerDetailsGeneralPresenter objects through Dagger's Factory interface. It pulls a
 * catalog repository, schedulers and a mapper from their providers and hands them to
 * FlowerDetailsGeneralModule.createPresenter. The instance get method and the static create,
 * provideInstance and proxy methods all lead to the same null-checked module call. Dependencies
 * are therefore resolved again on each request, and the module decides what presenter comes back.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.mapper.FlowerDetailsMapper;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsGeneralPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowerDetailsGeneralModule_ProvideFlowerDetailsGeneralPresenterFactory implements Factory<FlowerDetailsGeneralPresenter> {
  /**
   * Module whose createPresenter builds the result; it is held for the factory's lifetime and
   * reused on every get.
   */
  private final FlowerDetailsGeneralModule module;

  private final Provider<CatalogRemoteRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<FlowerDetailsMapper> mapperProvider;

  public FlowerDetailsGeneralModule_ProvideFlowerDetailsGeneralPresenterFactory(
      FlowerDetailsGeneralModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<FlowerDetailsMapper> mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Delegates to the static path so that instance and static callers share one code path.
   */
  @Override
  public FlowerDetailsGeneralPresenter get() {
    return provideInstance(module, repositoryProvider, schedulersProvider, mapperProvider);
  }

  public static FlowerDetailsGeneralModule_ProvideFlowerDetailsGeneralPresenterFactory create(
      FlowerDetailsGeneralModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<FlowerDetailsMapper> mapperProvider) {
    return new FlowerDetailsGeneralModule_ProvideFlowerDetailsGeneralPresenterFactory(module, repositoryProvider, schedulersProvider, mapperProvider);
  }

  /**
   * Calls get on each provider every time it runs, in argument order: repository, then schedulers,
   * then mapper. No resolved value is cached here.
   */
  public static FlowerDetailsGeneralPresenter provideInstance(FlowerDetailsGeneralModule module,
      Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<FlowerDetailsMapper> mapperProvider) {
    return proxyProvideFlowerDetailsGeneralPresenter(module, repositoryProvider.get(), schedulersProvider.get(), mapperProvider.get());
  }

  /**
   * If createPresenter returns null, this fails with a NullPointerException carrying the given
   * message, so callers never receive a null presenter.
   */
  public static FlowerDetailsGeneralPresenter proxyProvideFlowerDetailsGeneralPresenter(
      FlowerDetailsGeneralModule instance, CatalogRemoteRepository repository,
      RxSchedulers schedulers, FlowerDetailsMapper mapper) {
    return Preconditions.checkNotNull(instance.createPresenter(repository, schedulers, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
