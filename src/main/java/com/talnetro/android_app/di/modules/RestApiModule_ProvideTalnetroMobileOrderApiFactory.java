/*
 * Delivers an OrderRemoteRepository by resolving Retrofit from its provider and handing it to
 * RestApiModule.provideOrderRemoteRepository. get() calls provideInstance, which calls
 * provideOrderRepository. The factory keeps only the module and the provider between calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.OrderRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileOrderApiFactory implements Factory<OrderRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileOrderApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No memoization: every call resolves Retrofit and invokes the module method again.
   */
  @Override
  public OrderRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobileOrderApiFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileOrderApiFactory(module, retrofitProvider);
  }

  /**
   * Each call queries the provider anew, so sharing a Retrofit depends on that provider's binding
   * alone.
   */
  public static OrderRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideOrderRepository(module, retrofitProvider.get());
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException with the text below, so
   * callers never get null.
   */
  public static OrderRemoteRepository provideOrderRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideOrderRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
