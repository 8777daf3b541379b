/*
 * Produces a PagesRemoteRepository from a Retrofit instance supplied by the stored provider. The
 * instance goes to RestApiModule.providePagesRemoteRepository. get(), provideInstance and
 * providePagesRepository form a single delegation chain, and nothing is cached between calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.PagesRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobilePagesApiFactory implements Factory<PagesRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobilePagesApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks the provider and the module again; no earlier repository is reused here.
   */
  @Override
  public PagesRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Equivalent to the constructor. Both references are stored exactly as passed, with no null
   * check.
   */
  public static RestApiModule_ProvideTalnetroMobilePagesApiFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobilePagesApiFactory(module, retrofitProvider);
  }

  public static PagesRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return providePagesRepository(module, retrofitProvider.get());
  }

  /**
   * A null from the module makes checkNotNull throw a NullPointerException with the message below.
   */
  public static PagesRemoteRepository providePagesRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providePagesRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
