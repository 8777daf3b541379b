/*
 * Yields a MessagesRemoteRepository built from a Retrofit instance. The stored provider supplies
 * Retrofit, and RestApiModule.provideMessagesRemoteRepository turns it into the repository. The
 * path runs get() to provideInstance to provideMessagesRepository, with no result kept between
 * calls.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.MessagesRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileMessageApiFactory implements Factory<MessagesRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileMessageApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Every call goes through the full chain, so the module method runs again each time.
   */
  @Override
  public MessagesRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobileMessageApiFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileMessageApiFactory(module, retrofitProvider);
  }

  /**
   * Retrofit is requested from the provider on each call; whether it is the same object depends on
   * the provider passed in.
   */
  public static MessagesRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideMessagesRepository(module, retrofitProvider.get());
  }

  /**
   * checkNotNull converts a null from the module into a NullPointerException with the message
   * below.
   */
  public static MessagesRemoteRepository provideMessagesRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMessagesRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
