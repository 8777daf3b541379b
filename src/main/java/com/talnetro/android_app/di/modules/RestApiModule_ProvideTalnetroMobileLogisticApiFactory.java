/*
 * Creates a LogisticRemoteRepository whenever it is asked. It resolves Retrofit through the stored
 * provider and hands it to RestApiModule.provideLogisticRemoteRepository. Control runs from get()
 * through provideInstance into provideLogisticRepository. Only the module and the Retrofit
 * provider are held between calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileLogisticApiFactory implements Factory<LogisticRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileLogisticApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each invocation reruns the chain, so the module method is called once per get().
   */
  @Override
  public LogisticRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobileLogisticApiFactory create(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileLogisticApiFactory(module, retrofitProvider);
  }

  /**
   * The Retrofit provider is queried on every call, so instance reuse rests on that provider's own
   * binding.
   */
  public static LogisticRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideLogisticRepository(module, retrofitProvider.get());
  }

  /**
   * A null from the module makes checkNotNull throw a NullPointerException with the message below
   * rather than return null.
   */
  public static LogisticRemoteRepository provideLogisticRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLogisticRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
