/*
 * Supplies a StatisticRemoteRepository by resolving Retrofit from its provider and handing it to
 * RestApiModule.provideStatisticRemoteRepository. The path runs get() to provideInstance to
 * provideStatisticRepository. Only the module and the Retrofit provider are stored, and no built
 * repository is retained.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.StatisticRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileStatisticApiFactory implements Factory<StatisticRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileStatisticApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Every call repeats the full chain; the module method runs once per get().
   */
  @Override
  public StatisticRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobileStatisticApiFactory create(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileStatisticApiFactory(module, retrofitProvider);
  }

  /**
   * Retrofit is resolved before the module runs, so failures from its provider appear before the
   * module method is entered.
   */
  public static StatisticRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideStatisticRepository(module, retrofitProvider.get());
  }

  /**
   * Can be called with a ready Retrofit and no provider. A null from the module throws a
   * NullPointerException carrying the message below.
   */
  public static StatisticRemoteRepository provideStatisticRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideStatisticRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
