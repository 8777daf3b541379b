/*
 * Supplies DbAverageBoxWeightsToTAverageBoxWeightsMapper instances: get() forwards to the static
 * provideInstance, which asks the stored Gson provider for an instance and wraps it in a new
 * mapper.
 */
package com.talnetro.android_app.domain.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbAverageBoxWeightsToTAverageBoxWeightsMapper_Factory implements Factory<DbAverageBoxWeightsToTAverageBoxWeightsMapper> {
  private final Provider<Gson> gsonProvider;

  public DbAverageBoxWeightsToTAverageBoxWeightsMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DbAverageBoxWeightsToTAverageBoxWeightsMapper get() {
    return provideInstance(gsonProvider);
  }

  public static DbAverageBoxWeightsToTAverageBoxWeightsMapper_Factory create(
      Provider<Gson> gsonProvider) {
    return new DbAverageBoxWeightsToTAverageBoxWeightsMapper_Factory(gsonProvider);
  }

  public static DbAverageBoxWeightsToTAverageBoxWeightsMapper provideInstance(Provider<Gson> gsonProvider) {
    // Nothing is cached here, so two calls to get() give two separate mapper objects, each holding
    // the Gson returned by its own provider call.
    return new DbAverageBoxWeightsToTAverageBoxWeightsMapper(gsonProvider.get());
  }
}
