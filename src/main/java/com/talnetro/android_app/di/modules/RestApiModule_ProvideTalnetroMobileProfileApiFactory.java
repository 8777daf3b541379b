/*
 * Builds a ProfileRemoteRepository on request. It draws Retrofit from the stored provider and
 * passes it to RestApiModule.provideProfileRemoteRepository. Control moves through get(),
 * provideInstance and provideProfileRepository in that order, and no result is kept for later
 * calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.ProfileRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileProfileApiFactory implements Factory<ProfileRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileProfileApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No repository is remembered here; each call resolves Retrofit and calls the module again.
   */
  @Override
  public ProfileRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobileProfileApiFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileProfileApiFactory(module, retrofitProvider);
  }

  /**
   * The provider is asked for Retrofit on every call, so any reuse of Retrofit depends only on
   * that provider.
   */
  public static ProfileRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideProfileRepository(module, retrofitProvider.get());
  }

  /**
   * checkNotNull throws a NullPointerException with the text below if the module returns null, so
   * null never reaches callers.
   */
  public static ProfileRemoteRepository provideProfileRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideProfileRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
