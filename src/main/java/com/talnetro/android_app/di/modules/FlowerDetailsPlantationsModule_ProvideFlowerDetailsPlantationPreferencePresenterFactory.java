/*
 * Supplies FlowerDetailsPlantationPreferencePresenter objects through Dagger's Factory interface.
 * It resolves a catalog repository, a preference service, the current user and schedulers from
 * their providers and passes them to FlowerDetailsPlantationsModule.createPreferencePresenter. The
 * instance get and the static create, provideInstance and proxy methods form one chain that ends
 * in a null-checked module call. Because that module method constructs a new presenter with the
 * module's stored limit, each get yields a fresh presenter carrying that shared limit.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsPlantationPreferencePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowerDetailsPlantationsModule_ProvideFlowerDetailsPlantationPreferencePresenterFactory implements Factory<FlowerDetailsPlantationPreferencePresenter> {
  /**
   * Carries the limit that every presenter built through this factory receives.
   */
  private final FlowerDetailsPlantationsModule module;

  private final Provider<CatalogRemoteRepository> repositoryProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<CurrentUser> userProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public FlowerDetailsPlantationsModule_ProvideFlowerDetailsPlantationPreferencePresenterFactory(
      FlowerDetailsPlantationsModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<PreferenceService> preferenceServiceProvider, Provider<CurrentUser> userProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.userProvider = userProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Reuses the static chain so that both entry points behave the same way.
   */
  @Override
  public FlowerDetailsPlantationPreferencePresenter get() {
    return provideInstance(module, repositoryProvider, preferenceServiceProvider, userProvider, schedulersProvider);
  }

  public static FlowerDetailsPlantationsModule_ProvideFlowerDetailsPlantationPreferencePresenterFactory create(
      FlowerDetailsPlantationsModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<PreferenceService> preferenceServiceProvider, Provider<CurrentUser> userProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new FlowerDetailsPlantationsModule_ProvideFlowerDetailsPlantationPreferencePresenterFactory(module, repositoryProvider, preferenceServiceProvider, userProvider, schedulersProvider);
  }

  /**
   * Resolves the providers on every call, in the order repository, preference service, user,
   * schedulers. The module then rearranges them for the presenter constructor.
   */
  public static FlowerDetailsPlantationPreferencePresenter provideInstance(
      FlowerDetailsPlantationsModule module, Provider<CatalogRemoteRepository> repositoryProvider,
      Provider<PreferenceService> preferenceServiceProvider, Provider<CurrentUser> userProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return proxyProvideFlowerDetailsPlantationPreferencePresenter(module, repositoryProvider.get(), preferenceServiceProvider.get(), userProvider.get(), schedulersProvider.get());
  }

  /**
   * A null result raises a NullPointerException with the message below. The module method shown
   * always constructs a new object, so this check only trips if that method is changed to return
   * null.
   */
  public static FlowerDetailsPlantationPreferencePresenter proxyProvideFlowerDetailsPlantationPreferencePresenter(
      FlowerDetailsPlantationsModule instance, CatalogRemoteRepository repository,
      PreferenceService preferenceService, CurrentUser user, RxSchedulers schedulers) {
    return Preconditions.checkNotNull(instance.createPreferencePresenter(repository, preferenceService, user, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
