/*
 * Yields a SupportRemoteRepository built from a Retrofit instance. The stored provider supplies
 * Retrofit, and RestApiModule.provideSupportRemoteRepository turns it into the repository. get()
 * leads to provideInstance, which leads to provideSupportRepository, and nothing is cached between
 * calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileSupportApiFactory implements Factory<SupportRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileSupportApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call resolves Retrofit and asks the module again; no earlier repository is returned.
   */
  @Override
  public SupportRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobileSupportApiFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileSupportApiFactory(module, retrofitProvider);
  }

  /**
   * The provider is queried on every call, so whether Retrofit is shared across calls rests on
   * that provider's binding.
   */
  public static SupportRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideSupportRepository(module, retrofitProvider.get());
  }

  /**
   * A null from the module is turned into a NullPointerException with the message below instead of
   * being returned.
   */
  public static SupportRemoteRepository provideSupportRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSupportRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
