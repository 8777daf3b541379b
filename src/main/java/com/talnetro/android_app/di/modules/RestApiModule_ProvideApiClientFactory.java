/*
 * Supplies OkHttpClient instances by passing a BasicAuthInterceptor and a TimeoutInterceptor to
 * RestApiModule.provideApiClient. Each get() resolves both interceptors and has the module build a
 * client around them. The module adds them in that order, followed by its own logging interceptor,
 * and a null client is rejected.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.BasicAuthInterceptor;
import com.talnetro.android_app.data.network.TimeoutInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestApiModule_ProvideApiClientFactory implements Factory<OkHttpClient> {
  private final RestApiModule module;

  /**
   * Auth interceptor provider, resolved only when get() runs, not when the factory is constructed.
   */
  private final Provider<BasicAuthInterceptor> basicAuthInterceptorProvider;

  private final Provider<TimeoutInterceptor> timeoutInterceptorProvider;

  public RestApiModule_ProvideApiClientFactory(
      RestApiModule module,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider) {
    this.module = module;
    this.basicAuthInterceptorProvider = basicAuthInterceptorProvider;
    this.timeoutInterceptorProvider = timeoutInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call builds a new client through the module, so how many clients exist depends on how
    // often this factory is asked.
    return provideInstance(module, basicAuthInterceptorProvider, timeoutInterceptorProvider);
  }

  public static OkHttpClient provideInstance(
      RestApiModule module,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider) {
    // The auth interceptor is resolved before the timeout interceptor because arguments are
    // evaluated left to right.
    return proxyProvideApiClient(
        module, basicAuthInterceptorProvider.get(), timeoutInterceptorProvider.get());
  }

  public static RestApiModule_ProvideApiClientFactory create(
      RestApiModule module,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider) {
    return new RestApiModule_ProvideApiClientFactory(
        module, basicAuthInterceptorProvider, timeoutInterceptorProvider);
  }

  public static OkHttpClient proxyProvideApiClient(
      RestApiModule instance,
      BasicAuthInterceptor basicAuthInterceptor,
      TimeoutInterceptor timeoutInterceptor) {
    // A null client from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideApiClient(basicAuthInterceptor, timeoutInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
