/*
 * Supplies DbClaimDraftToDClaimMapper instances by having get() call the static provideInstance,
 * which reads a Gson from the stored provider and constructs the mapper with it.
 */
package com.talnetro.android_app.domain.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbClaimDraftToDClaimMapper_Factory implements Factory<DbClaimDraftToDClaimMapper> {
  private final Provider<Gson> gsonProvider;

  public DbClaimDraftToDClaimMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DbClaimDraftToDClaimMapper get() {
    return provideInstance(gsonProvider);
  }

  public static DbClaimDraftToDClaimMapper_Factory create(Provider<Gson> gsonProvider) {
    return new DbClaimDraftToDClaimMapper_Factory(gsonProvider);
  }

  public static DbClaimDraftToDClaimMapper provideInstance(Provider<Gson> gsonProvider) {
    // No instance is reused; each call creates a new mapper and queries the provider again.
    return new DbClaimDraftToDClaimMapper(gsonProvider.get());
  }
}
