/*
 * Supplies FlowerSearchResultPresenter objects through Dagger's Factory interface. It resolves a
 * catalog repository and schedulers from their providers and passes them to
 * FlowersSearchResultModule.createSearchResultPresenter. All entry points form one chain ending in
 * a null-checked module call. Each get yields a new presenter that shares the module's id lists
 * and query text.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerSearchResultPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowersSearchResultModule_ProvideFlowersSearchResultPresenterFactory implements Factory<FlowerSearchResultPresenter> {
  /**
   * Carries the id lists and query text that every presenter from this factory receives.
   */
  private final FlowersSearchResultModule module;

  private final Provider<CatalogRemoteRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public FlowersSearchResultModule_ProvideFlowersSearchResultPresenterFactory(
      FlowersSearchResultModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Runs the static chain, so the factory object and the static helpers behave alike.
   */
  @Override
  public FlowerSearchResultPresenter get() {
    return provideInstance(module, repositoryProvider, schedulersProvider);
  }

  public static FlowersSearchResultModule_ProvideFlowersSearchResultPresenterFactory create(
      FlowersSearchResultModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new FlowersSearchResultModule_ProvideFlowersSearchResultPresenterFactory(module, repositoryProvider, schedulersProvider);
  }

  public static FlowerSearchResultPresenter provideInstance(FlowersSearchResultModule module,
      Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return proxyProvideFlowersSearchResultPresenter(module, repositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null; otherwise it
   * returns the presenter as built.
   */
  public static FlowerSearchResultPresenter proxyProvideFlowersSearchResultPresenter(
      FlowersSearchResultModule instance, CatalogRemoteRepository repository,
      RxSchedulers schedulers) {
    return Preconditions.checkNotNull(instance.createSearchResultPresenter(repository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
