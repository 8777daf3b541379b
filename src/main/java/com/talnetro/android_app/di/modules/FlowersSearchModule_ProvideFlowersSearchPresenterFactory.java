/*
 * Supplies FlowersSearchPresenter objects through Dagger's Factory interface. It resolves a
 * catalog repository and schedulers from their providers and passes them to
 * FlowersSearchModule.createSearchPresenter. The module holds no state, so it only performs the
 * construction. Every entry point ends in one null-checked call, and each get yields a new
 * presenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.flowers.FlowersSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowersSearchModule_ProvideFlowersSearchPresenterFactory implements Factory<FlowersSearchPresenter> {
  /**
   * Stateless module; it is kept only so that its create method can be called.
   */
  private final FlowersSearchModule module;

  private final Provider<CatalogRemoteRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public FlowersSearchModule_ProvideFlowersSearchPresenterFactory(FlowersSearchModule module,
      Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Delegates to the static chain so both entry points stay identical.
   */
  @Override
  public FlowersSearchPresenter get() {
    return provideInstance(module, repositoryProvider, schedulersProvider);
  }

  public static FlowersSearchModule_ProvideFlowersSearchPresenterFactory create(
      FlowersSearchModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new FlowersSearchModule_ProvideFlowersSearchPresenterFactory(module, repositoryProvider, schedulersProvider);
  }

  public static FlowersSearchPresenter provideInstance(FlowersSearchModule module,
      Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return proxyProvideFlowersSearchPresenter(module, repositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * A null result raises a NullPointerException with the message below; the module shown always
   * constructs a new presenter, so this check only matters if that changes.
   */
  public static FlowersSearchPresenter proxyProvideFlowersSearchPresenter(FlowersSearchModule instance,
      CatalogRemoteRepository repository, RxSchedulers schedulers) {
    return Preconditions.checkNotNull(instance.createSearchPresenter(repository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
