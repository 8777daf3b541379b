/*
 * Supplies the web Retrofit binding by resolving a base URL and an OkHttpClient and passing them
 * to RestApiModule.provideRetrofitWeb. The path runs get, provideRetrofitWeb, then
 * checkedProvideRetrofitWeb. Nothing is stored between calls, so every get resolves both providers
 * anew.
 */
package com.talnetro.android_app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideRetrofitWebFactory implements Factory<Retrofit> {
  private final RestApiModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RestApiModule_ProvideRetrofitWebFactory(RestApiModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitWeb(module, baseUrlProvider, okHttpClientProvider);
  }

  /**
   * Static entry point named createRetrofitWeb; it only wraps the three arguments in a new
   * factory.
   */
  public static RestApiModule_ProvideRetrofitWebFactory createRetrofitWeb(RestApiModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RestApiModule_ProvideRetrofitWebFactory(module, baseUrlProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitWeb(RestApiModule instance,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Both providers are asked here, URL first and client second, before the module method runs.
    return checkedProvideRetrofitWeb(instance, baseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit checkedProvideRetrofitWeb(RestApiModule instance, String baseUrl,
      OkHttpClient okHttpClient) {
    // Fails with a NullPointerException carrying this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideRetrofitWeb(baseUrl, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
