/*
 * Supplies DbBalanceOperationTypeMapper instances: get() and the static provideInstance both end
 * in constructing a mapper around a Gson taken from the stored provider.
 */
package com.talnetro.android_app.domain.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbBalanceOperationTypeMapper_Factory implements Factory<DbBalanceOperationTypeMapper> {
  private final Provider<Gson> gsonProvider;

  public DbBalanceOperationTypeMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DbBalanceOperationTypeMapper get() {
    return provideInstance(gsonProvider);
  }

  public static DbBalanceOperationTypeMapper_Factory create(Provider<Gson> gsonProvider) {
    return new DbBalanceOperationTypeMapper_Factory(gsonProvider);
  }

  public static DbBalanceOperationTypeMapper provideInstance(Provider<Gson> gsonProvider) {
    // Each call builds a fresh mapper and calls the provider again, so whether mappers share one
    // Gson depends only on that provider.
    return new DbBalanceOperationTypeMapper(gsonProvider.get());
  }
}
