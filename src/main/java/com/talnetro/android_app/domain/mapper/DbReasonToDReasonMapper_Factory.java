/*
 * Supplies DbReasonToDReasonMapper instances: get() delegates to the static provideInstance, which
 * takes a Gson from the stored provider and wraps it in a new mapper.
 */
package com.talnetro.android_app.domain.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbReasonToDReasonMapper_Factory implements Factory<DbReasonToDReasonMapper> {
  private final Provider<Gson> gsonProvider;

  public DbReasonToDReasonMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DbReasonToDReasonMapper get() {
    return provideInstance(gsonProvider);
  }

  public static DbReasonToDReasonMapper_Factory create(Provider<Gson> gsonProvider) {
    return new DbReasonToDReasonMapper_Factory(gsonProvider);
  }

  public static DbReasonToDReasonMapper provideInstance(Provider<Gson> gsonProvider) {
    // Each call builds a separate mapper and asks the provider for a Gson again.
    return new DbReasonToDReasonMapper(gsonProvider.get());
  }
}
