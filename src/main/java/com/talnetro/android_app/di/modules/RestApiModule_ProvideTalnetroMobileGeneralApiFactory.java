/*
 * Builds a GeneralRemoteRepository on request. It pulls a Retrofit from the stored provider and
 * passes it to RestApiModule.provideGeneralRemoteRepository. The three methods get(),
 * provideInstance and provideGeneralRepository each delegate to the next, and no result is stored
 * between calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileGeneralApiFactory implements Factory<GeneralRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileGeneralApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is memoized here: every call fetches Retrofit and invokes the module method again.
   */
  @Override
  public GeneralRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Does the same as the constructor; the module and the provider are stored as given, with no
   * null check.
   */
  public static RestApiModule_ProvideTalnetroMobileGeneralApiFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileGeneralApiFactory(module, retrofitProvider);
  }

  public static GeneralRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideGeneralRepository(module, retrofitProvider.get());
  }

  /**
   * Guards against a null from the module: checkNotNull throws a NullPointerException with the
   * text below.
   */
  public static GeneralRemoteRepository provideGeneralRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideGeneralRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
