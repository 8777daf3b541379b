/*
 * Supplies a CatalogRemoteRepository by passing a Retrofit instance to
 * RestApiModule.provideCatalogRemoteRepository. That method turns the interface into a Retrofit
 * proxy, and a null result is rejected.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileCatalogApiFactory
    implements Factory<CatalogRemoteRepository> {
  private final RestApiModule module;

  /**
   * The base URL used for catalog requests comes from whichever Retrofit this provider yields.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileCatalogApiFactory(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static CatalogRemoteRepository provideInstance(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    // Each call resolves the Retrofit provider and creates a new proxy through the module.
    return proxyProvideCatalogRemoteRepository(module, retrofitProvider.get());
  }

  public static RestApiModule_ProvideTalnetroMobileCatalogApiFactory create(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileCatalogApiFactory(module, retrofitProvider);
  }

  public static CatalogRemoteRepository proxyProvideCatalogRemoteRepository(
      RestApiModule instance, Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideCatalogRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
