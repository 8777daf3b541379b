/*
 * Supplies an AuthorizeRemoteRepository by passing a Retrofit instance to
 * RestApiModule.provideAuthorizeRemoteRepository. That method turns the interface into a Retrofit
 * proxy, and a null result is rejected.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileAuthApiFactory
    implements Factory<AuthorizeRemoteRepository> {
  private final RestApiModule module;

  /**
   * The base URL used for authorization requests comes from whichever Retrofit this provider
   * yields.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileAuthApiFactory(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorizeRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AuthorizeRemoteRepository provideInstance(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    // Each call resolves the Retrofit provider and creates a new proxy through the module.
    return proxyProvideAuthorizeRemoteRepository(module, retrofitProvider.get());
  }

  public static RestApiModule_ProvideTalnetroMobileAuthApiFactory create(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileAuthApiFactory(module, retrofitProvider);
  }

  public static AuthorizeRemoteRepository proxyProvideAuthorizeRemoteRepository(
      RestApiModule instance, Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAuthorizeRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
