/*
 * Supplies FlowersListPresenter objects through Dagger's Factory interface. It resolves a catalog
 * repository and schedulers from their providers and passes them to
 * FlowersListModule.createListPresenter. The get method and the static create, provideInstance and
 * proxy methods form one chain ending in a null-checked module call. Each get returns a new
 * presenter carrying the module's offset and page size.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.flowers.FlowersListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowersListModule_ProvideFlowersListPresenterFactory implements Factory<FlowersListPresenter> {
  /**
   * Carries the offset and page size shared by every presenter this factory builds.
   */
  private final FlowersListModule module;

  private final Provider<CatalogRemoteRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public FlowersListModule_ProvideFlowersListPresenterFactory(FlowersListModule module,
      Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Runs the static chain, so instance and static use behave the same.
   */
  @Override
  public FlowersListPresenter get() {
    return provideInstance(module, repositoryProvider, schedulersProvider);
  }

  public static FlowersListModule_ProvideFlowersListPresenterFactory create(
      FlowersListModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new FlowersListModule_ProvideFlowersListPresenterFactory(module, repositoryProvider, schedulersProvider);
  }

  /**
   * Resolves both providers on each call, repository first; nothing is cached here.
   */
  public static FlowersListPresenter provideInstance(FlowersListModule module,
      Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return proxyProvideFlowersListPresenter(module, repositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null.
   */
  public static FlowersListPresenter proxyProvideFlowersListPresenter(FlowersListModule instance,
      CatalogRemoteRepository repository, RxSchedulers schedulers) {
    return Preconditions.checkNotNull(instance.createListPresenter(repository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
