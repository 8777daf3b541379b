/*
 * Creates a PreferencesRemoteRepository whenever it is requested. It obtains Retrofit through the
 * stored provider and passes it to RestApiModule.providePreferencesRemoteRepository. The request
 * flows from get() into provideInstance and then into providePreferencesRepository. The module and
 * the provider are the only state kept.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.PreferencesRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobilePreferencesApiFactory implements Factory<PreferencesRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobilePreferencesApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Not cached: every call resolves Retrofit and runs the module method again.
   */
  @Override
  public PreferencesRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobilePreferencesApiFactory create(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobilePreferencesApiFactory(module, retrofitProvider);
  }

  /**
   * Retrofit is pulled from the provider on each call, so whether calls share one instance is
   * decided by that provider's binding.
   */
  public static PreferencesRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return providePreferencesRepository(module, retrofitProvider.get());
  }

  /**
   * Rejects a null from the module by throwing a NullPointerException carrying the text below.
   */
  public static PreferencesRemoteRepository providePreferencesRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providePreferencesRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
