/*
 * Produces a DocumentsRemoteRepository from a Retrofit instance. get() delegates to
 * provideInstance, which resolves Retrofit from the stored provider and hands it to
 * provideDocumentsRepository, which calls RestApiModule.provideDocumentsRemoteRepository. Only the
 * module and the provider are kept as state.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.network.repository.DocumentsRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_ProvideTalnetroMobileDocumentApiFactory implements Factory<DocumentsRemoteRepository> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideTalnetroMobileDocumentApiFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call repeats the full chain, so the module method runs once per get().
   */
  @Override
  public DocumentsRemoteRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestApiModule_ProvideTalnetroMobileDocumentApiFactory create(
      RestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideTalnetroMobileDocumentApiFactory(module, retrofitProvider);
  }

  /**
   * Retrofit is obtained before the module is called, so the module always receives a resolved
   * instance rather than a provider.
   */
  public static DocumentsRemoteRepository provideInstance(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideDocumentsRepository(module, retrofitProvider.get());
  }

  /**
   * Rejects a null result from the module by throwing a NullPointerException that carries the
   * message below, so callers never receive null.
   */
  public static DocumentsRemoteRepository provideDocumentsRepository(RestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideDocumentsRemoteRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
