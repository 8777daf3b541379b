/*
 * Supplies a BalanceRemoteRepository by passing a Retrofit instance to
 * RestApiModule.provideBalanceRemoteRepository. That method turns the interface into a Retrofit
 * proxy, and a null result is rejected.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.BalanceRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileBalanceApiFactory
    implements Factory<BalanceRemoteRepository> {
  private final RestApiModule module;

  /**
   * The base URL used for balance requests comes from whichever Retrofit this provider yields.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileBalanceApiFactory(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalanceRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static BalanceRemoteRepository provideInstance(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    // Each call resolves the Retrofit provider and creates a new proxy through the module.
    return proxyProvideBalanceRemoteRepository(module, retrofitProvider.get());
  }

  public static RestApiModule_ProvideTalnetroMobileBalanceApiFactory create(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileBalanceApiFactory(module, retrofitProvider);
  }

  public static BalanceRemoteRepository proxyProvideBalanceRemoteRepository(
      RestApiModule instance, Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideBalanceRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
