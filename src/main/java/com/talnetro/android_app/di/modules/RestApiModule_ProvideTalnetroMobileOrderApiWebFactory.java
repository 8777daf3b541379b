/*
 * Supplies an OrderRemoteRepositoryWeb by pulling Retrofit from the stored provider and passing it
 * to RestApiModule.provideOrderRemoteRepositoryWeb. Control runs from get() to provideInstance to
 * provideOrderWebRepository. Only the module and the provider are held, and no repository is
 * cached.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.OrderRemoteRepositoryWeb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileOrderApiWebFactory implements Factory<OrderRemoteRepositoryWeb> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileOrderApiWebFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call repeats the chain, so the module method is invoked once per get().
   */
  @Override
  public OrderRemoteRepositoryWeb get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobileOrderApiWebFactory create(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileOrderApiWebFactory(module, retrofitProvider);
  }

  /**
   * Retrofit is resolved first, so any error from its provider appears before the module method is
   * reached.
   */
  public static OrderRemoteRepositoryWeb provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideOrderWebRepository(module, retrofitProvider.get());
  }

  /**
   * Callable with a ready Retrofit and no provider. A null from the module throws a
   * NullPointerException with the message below.
   */
  public static OrderRemoteRepositoryWeb provideOrderWebRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideOrderRemoteRepositoryWeb(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
