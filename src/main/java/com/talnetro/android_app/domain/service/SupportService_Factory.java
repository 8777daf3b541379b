/*
 * Creates SupportService for Dagger from Providers of the remote repository, Gson, an Android
 * Context and the schedulers. get() hands them to newInstance, which resolves each one and passes
 * the values to the SupportService constructor, so each get() returns a new service.
 */
package com.talnetro.android_app.domain.service;

import android.content.Context;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportService_Factory implements Factory<SupportService> {
  private final Provider<SupportRemoteRepository> remoteRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public SupportService_Factory(Provider<SupportRemoteRepository> remoteRepositoryProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SupportService get() {
    // The Providers are resolved only inside newInstance, once per call.
    return newInstance(remoteRepositoryProvider, gsonProvider, contextProvider, schedulersProvider);
  }

  public static SupportService_Factory create(
      Provider<SupportRemoteRepository> remoteRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    // Has the same effect as calling the constructor with these Providers.
    return new SupportService_Factory(remoteRepositoryProvider, gsonProvider, contextProvider, schedulersProvider);
  }

  public static SupportService newInstance(
      Provider<SupportRemoteRepository> remoteRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    // The Context is taken from its Provider at build time. The order here is the one the
    // SupportService constructor takes: repository, Gson, Context, schedulers.
    return new SupportService(remoteRepositoryProvider.get(), gsonProvider.get(), contextProvider.get(), schedulersProvider.get());
  }
}
