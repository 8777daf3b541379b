/*
 * Supplies Dagger with MarketPropositionsMapper, which needs an EmbargoConflictMapper and a
 * BaseLikeConflictMapper. Both providers are stored at construction and resolved each time a
 * mapper is built, so get() returns a new MarketPropositionsMapper per call.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketPropositionsMapper_Factory implements Factory<MarketPropositionsMapper> {
  private final Provider<EmbargoConflictMapper> embargoConflictMapperProvider;

  private final Provider<BaseLikeConflictMapper> baseLikeConflictMapperProvider;

  public MarketPropositionsMapper_Factory(
      Provider<EmbargoConflictMapper> embargoConflictMapperProvider,
      Provider<BaseLikeConflictMapper> baseLikeConflictMapperProvider) {
    this.embargoConflictMapperProvider = embargoConflictMapperProvider;
    this.baseLikeConflictMapperProvider = baseLikeConflictMapperProvider;
  }

  @Override
  public MarketPropositionsMapper get() {
    return newInstance(embargoConflictMapperProvider, baseLikeConflictMapperProvider);
  }

  public static MarketPropositionsMapper_Factory create(
      Provider<EmbargoConflictMapper> embargoConflictMapperProvider,
      Provider<BaseLikeConflictMapper> baseLikeConflictMapperProvider) {
    return new MarketPropositionsMapper_Factory(embargoConflictMapperProvider, baseLikeConflictMapperProvider);
  }

  /**
   * Arguments go to the constructor in the order embargo conflict mapper, then like conflict
   * mapper. Each provider is queried once per call, so whether instances are shared depends on
   * their scopes.
   */
  public static MarketPropositionsMapper newInstance(
      Provider<EmbargoConflictMapper> embargoConflictMapperProvider,
      Provider<BaseLikeConflictMapper> baseLikeConflictMapperProvider) {
    return new MarketPropositionsMapper(embargoConflictMapperProvider.get(), baseLikeConflictMapperProvider.get());
  }
}
