/*
 * Makes a ToolsRemoteRepository on demand by taking Retrofit from the stored provider and passing
 * it to RestApiModule.provideToolsRemoteRepository. get() calls provideInstance, which calls
 * provideToolsRepository. The factory holds just the module and the provider, and keeps no
 * repository.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.ToolsRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileToolsApiFactory implements Factory<ToolsRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileToolsApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No caching: every call resolves Retrofit and invokes the module method anew.
   */
  @Override
  public ToolsRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobileToolsApiFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileToolsApiFactory(module, retrofitProvider);
  }

  /**
   * Retrofit is fetched first, so errors from its provider surface before the module method runs.
   */
  public static ToolsRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideToolsRepository(module, retrofitProvider.get());
  }

  /**
   * Accepts a ready Retrofit directly. checkNotNull throws a NullPointerException with the text
   * below if the module returns null.
   */
  public static ToolsRemoteRepository provideToolsRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideToolsRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
