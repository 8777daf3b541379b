/*
 * Supplies DbNewsCategoriesToTNewsCategories instances: get() forwards to provideInstance, which
 * requests a Gson from the held provider and passes it to the constructor of a new object.
 */
package com.talnetro.android_app.domain.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbNewsCategoriesToTNewsCategories_Factory implements Factory<DbNewsCategoriesToTNewsCategories> {
  private final Provider<Gson> gsonProvider;

  public DbNewsCategoriesToTNewsCategories_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DbNewsCategoriesToTNewsCategories get() {
    return provideInstance(gsonProvider);
  }

  public static DbNewsCategoriesToTNewsCategories_Factory create(Provider<Gson> gsonProvider) {
    return new DbNewsCategoriesToTNewsCategories_Factory(gsonProvider);
  }

  public static DbNewsCategoriesToTNewsCategories provideInstance(Provider<Gson> gsonProvider) {
    // The provider is consulted on every call, so each returned object carries whatever Gson the
    // provider gives at that time.
    return new DbNewsCategoriesToTNewsCategories(gsonProvider.get());
  }
}
