/*
 * Supplies DbAvailablePointsToTAvailablePointsMapper instances on demand: get() delegates to
 * provideInstance, which takes a Gson from the held provider and passes it to the mapper's
 * constructor.
 */
package com.talnetro.android_app.domain.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbAvailablePointsToTAvailablePointsMapper_Factory implements Factory<DbAvailablePointsToTAvailablePointsMapper> {
  private final Provider<Gson> gsonProvider;

  public DbAvailablePointsToTAvailablePointsMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DbAvailablePointsToTAvailablePointsMapper get() {
    return provideInstance(gsonProvider);
  }

  public static DbAvailablePointsToTAvailablePointsMapper_Factory create(
      Provider<Gson> gsonProvider) {
    return new DbAvailablePointsToTAvailablePointsMapper_Factory(gsonProvider);
  }

  public static DbAvailablePointsToTAvailablePointsMapper provideInstance(Provider<Gson> gsonProvider) {
    // The provider is queried on every call, and each call returns a new mapper built around
    // whatever Gson the provider hands out at that moment.
    return new DbAvailablePointsToTAvailablePointsMapper(gsonProvider.get());
  }
}
