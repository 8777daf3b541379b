/*
 * Lets the object graph build EmbargoCopyPresenter through EmbargoCopyModule.createPresenter. The
 * factory stores the module plus one Provider per dependency. get() hands them to provideInstance,
 * which pulls a value from each provider at that moment and passes the results to the static
 * proxy. The proxy calls the module and rejects a null presenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.preferences.EmbargoCopyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmbargoCopyModule_ProvideEmbargoCopyPresenterFactory implements Factory<EmbargoCopyPresenter> {
  private final EmbargoCopyModule module;

  /**
   * Providers are kept rather than their values, so no dependency is fetched until a presenter is
   * requested.
   */
  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public EmbargoCopyModule_ProvideEmbargoCopyPresenterFactory(EmbargoCopyModule module,
      Provider<ProfileService> profileServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EmbargoCopyPresenter get() {
    // Each get() resolves the providers and calls the module again, which builds a new presenter
    // each time.
    return provideInstance(module, profileServiceProvider, preferenceServiceProvider, ordersServiceProvider, schedulersProvider);
  }

  public static EmbargoCopyPresenter provideInstance(EmbargoCopyModule module,
      Provider<ProfileService> profileServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<RxSchedulers> schedulersProvider) {
    // Providers are read left to right: profile, preference, orders, schedulers; if one throws,
    // the later ones are not read and the module is not called.
    return proxyProvideEmbargoCopyPresenter(module, profileServiceProvider.get(), preferenceServiceProvider.get(), ordersServiceProvider.get(), schedulersProvider.get());
  }

  /**
   * Same as the constructor, offered as a static method.
   */
  public static EmbargoCopyModule_ProvideEmbargoCopyPresenterFactory create(EmbargoCopyModule module,
      Provider<ProfileService> profileServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<RxSchedulers> schedulersProvider) {
    return new EmbargoCopyModule_ProvideEmbargoCopyPresenterFactory(module, profileServiceProvider, preferenceServiceProvider, ordersServiceProvider, schedulersProvider);
  }

  /**
   * Usable when all four dependencies are already resolved, bypassing providers.
   */
  public static EmbargoCopyPresenter proxyProvideEmbargoCopyPresenter(EmbargoCopyModule instance,
      ProfileService profileService, PreferenceService preferenceService,
      OrdersService ordersService, RxSchedulers schedulers) {
    // Throws NullPointerException with this message if createPresenter returns null.
    return Preconditions.checkNotNull(instance.createPresenter(profileService, preferenceService, ordersService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
