/*
 * Hands out a ConverterRemoteRepository by taking a Retrofit from its provider and passing it to
 * RestApiModule.provideConverterRemoteRepository. Control runs from get() to provideInstance to
 * provideConverterRepository. The factory holds only the module and the provider, never a built
 * repository.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.ConverterRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileConverterApiFactory implements Factory<ConverterRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileConverterApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * There is no caching here: each call resolves Retrofit again and asks the module again.
   */
  @Override
  public ConverterRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobileConverterApiFactory create(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileConverterApiFactory(module, retrofitProvider);
  }

  /**
   * Whether successive calls see the same Retrofit depends only on how the supplied provider is
   * bound.
   */
  public static ConverterRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideConverterRepository(module, retrofitProvider.get());
  }

  /**
   * Accepts an already built Retrofit, so it needs no provider. A null from the module ends in a
   * NullPointerException with the message below.
   */
  public static ConverterRemoteRepository provideConverterRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideConverterRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
