/*
 * Supplies a MarketRemoteRepository by getting a Retrofit from its provider and passing it to
 * RestApiModule.provideMarketRemoteRepository. get() leads to provideInstance, which leads to
 * provideMarketRepository. The factory stores just the module and the provider, with no cached
 * repository.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.MarketRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileMarketApiFactory implements Factory<MarketRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileMarketApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The repository is not cached: each call resolves Retrofit and calls the module anew.
   */
  @Override
  public MarketRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobileMarketApiFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileMarketApiFactory(module, retrofitProvider);
  }

  /**
   * Resolving Retrofit first means any error in building it is raised before the module method is
   * entered.
   */
  public static MarketRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideMarketRepository(module, retrofitProvider.get());
  }

  /**
   * Usable with a ready Retrofit and no provider. It throws a NullPointerException with the text
   * below if the module yields null.
   */
  public static MarketRemoteRepository provideMarketRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMarketRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
