/*
 * Supplies DbUsersToTUsersMapper instances: get() forwards to the static provideInstance, which
 * pulls a Gson from the held provider and constructs the mapper around it.
 */
package com.talnetro.android_app.domain.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbUsersToTUsersMapper_Factory implements Factory<DbUsersToTUsersMapper> {
  private final Provider<Gson> gsonProvider;

  public DbUsersToTUsersMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DbUsersToTUsersMapper get() {
    return provideInstance(gsonProvider);
  }

  public static DbUsersToTUsersMapper_Factory create(Provider<Gson> gsonProvider) {
    return new DbUsersToTUsersMapper_Factory(gsonProvider);
  }

  public static DbUsersToTUsersMapper provideInstance(Provider<Gson> gsonProvider) {
    // No caching takes place; every call returns a new mapper built from a fresh provider call.
    return new DbUsersToTUsersMapper(gsonProvider.get());
  }
}
