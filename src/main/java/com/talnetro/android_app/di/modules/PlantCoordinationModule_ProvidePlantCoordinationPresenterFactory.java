/*
 * Turns three providers into the arguments of PlantCoordinationModule.createCoordinationPresenter:
 * profile service, documents service and schedulers. The instance get() and the static
 * provideInstance both resolve the providers and hand the values to providePresenter.
 * providePresenter is the only place the module is called and its result null-checked. The module
 * holds no fields, so each presenter depends only on what the providers return on that call.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.documents.coordination.plantation.PlantCoordinationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PlantCoordinationPresenter that delegates to the module's
 * createCoordinationPresenter. Nothing is cached, so every get() returns a new presenter.
 */
public final class PlantCoordinationModule_ProvidePlantCoordinationPresenterFactory implements Factory<PlantCoordinationPresenter> {
  /**
   * The module is stateless; it is kept so providePresenter has an instance to call
   * createCoordinationPresenter on.
   */
  private final PlantCoordinationModule module;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<DocumentsService> documentsServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public PlantCoordinationModule_ProvidePlantCoordinationPresenterFactory(
      PlantCoordinationModule module, Provider<ProfileService> profileServiceProvider,
      Provider<DocumentsService> documentsServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.documentsServiceProvider = documentsServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PlantCoordinationPresenter get() {
    // The providers are queried in the order profile, documents, schedulers on each call.
    return providePresenter(module, profileServiceProvider.get(), documentsServiceProvider.get(), schedulersProvider.get());
  }

  public static PlantCoordinationModule_ProvidePlantCoordinationPresenterFactory create(
      PlantCoordinationModule module, Provider<ProfileService> profileServiceProvider,
      Provider<DocumentsService> documentsServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new PlantCoordinationModule_ProvidePlantCoordinationPresenterFactory(module, profileServiceProvider, documentsServiceProvider, schedulersProvider);
  }

  public static PlantCoordinationPresenter provideInstance(
      PlantCoordinationModule instance, Provider<ProfileService> profileServiceProvider,
      Provider<DocumentsService> documentsServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // Static path for callers with providers but no factory instance; it uses the same resolution
    // order as get().
    return providePresenter(instance, profileServiceProvider.get(), documentsServiceProvider.get(), schedulersProvider.get());
  }

  public static PlantCoordinationPresenter providePresenter(PlantCoordinationModule instance,
      ProfileService profileService, DocumentsService documentsService,
      RxSchedulers rxSchedulers) {
    // Rejects a null result by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createCoordinationPresenter(profileService, documentsService, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
