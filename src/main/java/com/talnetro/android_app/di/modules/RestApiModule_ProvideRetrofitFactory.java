/*
 * Supplies a Retrofit instance to the dependency graph by pulling a base URL string and an
 * OkHttpClient from their providers and handing them to RestApiModule.provideRetrofit. Calls flow
 * from get to provideRetrofit to checkedProvideRetrofit, and each get call fetches both inputs
 * again because nothing is cached here.
 */
package com.talnetro.android_app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * Module instance whose provideRetrofit method does the actual building; this factory only
   * gathers its two arguments.
   */
  private final RestApiModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RestApiModule_ProvideRetrofitFactory(RestApiModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, baseUrlProvider, okHttpClientProvider);
  }

  public static RestApiModule_ProvideRetrofitFactory create(RestApiModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RestApiModule_ProvideRetrofitFactory(module, baseUrlProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(RestApiModule instance, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return checkedProvideRetrofit(instance, baseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit checkedProvideRetrofit(RestApiModule instance, String baseUrl,
      OkHttpClient okHttpClient) {
    // A null result from the module becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideRetrofit(baseUrl, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
