/*
 * Hands out a PricesRemoteRepository by resolving Retrofit from its provider and giving it to
 * RestApiModule.providePricesRemoteRepository. get() delegates to provideInstance, which delegates
 * to providePricesRepository. No built repository is stored between calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.PricesRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobilePricesApiFactory implements Factory<PricesRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobilePricesApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Every call reruns the chain, so the module method is invoked again each time.
   */
  @Override
  public PricesRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobilePricesApiFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobilePricesApiFactory(module, retrofitProvider);
  }

  /**
   * Fetching Retrofit before calling the module lets provider errors surface before any repository
   * is built.
   */
  public static PricesRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return providePricesRepository(module, retrofitProvider.get());
  }

  /**
   * Accepts a ready Retrofit without a provider. A null from the module becomes a
   * NullPointerException with the message below.
   */
  public static PricesRemoteRepository providePricesRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providePricesRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
