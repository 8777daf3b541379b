/*
 * Makes a NewsRemoteRepository on demand. It draws Retrofit from the stored provider and passes it
 * to RestApiModule.provideNewsRemoteRepository. The methods get(), provideInstance and
 * provideNewsRepository delegate in that order, and nothing built is kept.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.NewsRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileNewseApiFactory implements Factory<NewsRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileNewseApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call rebuilds through the module; there is no stored repository to return.
   */
  @Override
  public NewsRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobileNewseApiFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileNewseApiFactory(module, retrofitProvider);
  }

  /**
   * Fetching Retrofit before the module call means provider failures show up before the module
   * method runs.
   */
  public static NewsRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideNewsRepository(module, retrofitProvider.get());
  }

  /**
   * Takes a ready Retrofit directly. A null from the module results in a NullPointerException
   * carrying the message below.
   */
  public static NewsRemoteRepository provideNewsRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideNewsRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
