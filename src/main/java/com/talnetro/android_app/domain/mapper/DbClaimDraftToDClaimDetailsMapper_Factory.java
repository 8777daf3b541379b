/*
 * Supplies DbClaimDraftToDClaimDetailsMapper instances: get() delegates to the static
 * provideInstance, which pulls a Gson from the held provider and hands it to a newly constructed
 * mapper.
 */
package com.talnetro.android_app.domain.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbClaimDraftToDClaimDetailsMapper_Factory implements Factory<DbClaimDraftToDClaimDetailsMapper> {
  private final Provider<Gson> gsonProvider;

  public DbClaimDraftToDClaimDetailsMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DbClaimDraftToDClaimDetailsMapper get() {
    return provideInstance(gsonProvider);
  }

  public static DbClaimDraftToDClaimDetailsMapper_Factory create(Provider<Gson> gsonProvider) {
    return new DbClaimDraftToDClaimDetailsMapper_Factory(gsonProvider);
  }

  public static DbClaimDraftToDClaimDetailsMapper provideInstance(Provider<Gson> gsonProvider) {
    // The provider is asked for a Gson on every call, and every call returns a new mapper object.
    return new DbClaimDraftToDClaimDetailsMapper(gsonProvider.get());
  }
}
