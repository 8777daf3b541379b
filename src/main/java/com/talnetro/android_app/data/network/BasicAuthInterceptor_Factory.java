/*
 * Builds BasicAuthInterceptor instances for Dagger from the four Providers the factory holds. Each
 * get() call pulls a value from every Provider and constructs a new interceptor, so whether
 * dependencies are shared depends on how each Provider is scoped. create() only wraps the
 * Providers; nothing is resolved until get() or newInstance() runs.
 */
package com.talnetro.android_app.data.network;

import com.talnetro.android_app.CurrentUser;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicAuthInterceptor_Factory implements Factory<BasicAuthInterceptor> {
  private final Provider<AccessTokenProvider> accessTokenProviderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BasicAuthInterceptor.AccessRevokedErrorHandler> accessRevokedErrorHandlerProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public BasicAuthInterceptor_Factory(
      Provider<AccessTokenProvider> accessTokenProviderProvider,
      Provider<Gson> gsonProvider,
      Provider<BasicAuthInterceptor.AccessRevokedErrorHandler> accessRevokedErrorHandlerProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.accessTokenProviderProvider = accessTokenProviderProvider;
    this.gsonProvider = gsonProvider;
    this.accessRevokedErrorHandlerProvider = accessRevokedErrorHandlerProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public BasicAuthInterceptor get() {
    // Delegates to newInstance so both entry points construct the interceptor in the same way; no
    // instance is cached here.
    return newInstance(accessTokenProviderProvider, gsonProvider, accessRevokedErrorHandlerProvider, currentUserProvider
    );
  }

  public static BasicAuthInterceptor_Factory create(
      Provider<AccessTokenProvider> accessTokenProviderProvider,
      Provider<Gson> gsonProvider,
      Provider<BasicAuthInterceptor.AccessRevokedErrorHandler> accessRevokedErrorHandlerProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new BasicAuthInterceptor_Factory(accessTokenProviderProvider, gsonProvider, accessRevokedErrorHandlerProvider, currentUserProvider
    );
  }

  /**
   * Resolves the Providers in constructor-argument order: token provider, Gson, revoked-access
   * handler, current user. If any Provider throws, construction is aborted.
   */
  public static BasicAuthInterceptor newInstance(
      Provider<AccessTokenProvider> accessTokenProviderProvider,
      Provider<Gson> gsonProvider,
      Provider<BasicAuthInterceptor.AccessRevokedErrorHandler> accessRevokedErrorHandlerProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new BasicAuthInterceptor(accessTokenProviderProvider.get(), gsonProvider.get(), accessRevokedErrorHandlerProvider.get(), currentUserProvider.get()
    );
  }
}
