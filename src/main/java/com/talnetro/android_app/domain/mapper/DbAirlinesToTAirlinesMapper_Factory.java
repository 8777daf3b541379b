/*
 * Dagger factory for DbAirlinesToTAirlinesMapper. Each get or newInstance call reads a Gson from
 * the stored provider and passes it to a new mapper. create builds a new factory on every call
 * rather than sharing one.
 */
package com.talnetro.android_app.domain.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbAirlinesToTAirlinesMapper_Factory implements Factory<DbAirlinesToTAirlinesMapper> {
  private final Provider<Gson> gsonProvider;

  public DbAirlinesToTAirlinesMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DbAirlinesToTAirlinesMapper get() {
    return newInstance(gsonProvider);
  }

  public static DbAirlinesToTAirlinesMapper_Factory create(Provider<Gson> gsonProvider) {
    return new DbAirlinesToTAirlinesMapper_Factory(gsonProvider);
  }

  public static DbAirlinesToTAirlinesMapper newInstance(Provider<Gson> gsonProvider) {
    return new DbAirlinesToTAirlinesMapper(gsonProvider.get());
  }
}
