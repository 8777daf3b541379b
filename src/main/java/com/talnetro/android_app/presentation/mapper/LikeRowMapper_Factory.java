/*
 * Supplies Dagger with LikeRowMapper instances, holding an EmbargoMapper provider and asking it
 * for a mapper each time a LikeRowMapper is built.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeRowMapper_Factory implements Factory<LikeRowMapper> {
  private final Provider<EmbargoMapper> embargoMapperProvider;

  public LikeRowMapper_Factory(Provider<EmbargoMapper> embargoMapperProvider) {
    this.embargoMapperProvider = embargoMapperProvider;
  }

  @Override
  public LikeRowMapper get() {
    return newInstance(embargoMapperProvider);
  }

  public static LikeRowMapper_Factory create(Provider<EmbargoMapper> embargoMapperProvider) {
    return new LikeRowMapper_Factory(embargoMapperProvider);
  }

  /**
   * Each call resolves the provider once, so whether EmbargoMapper is shared across instances
   * follows the provider's scope.
   */
  public static LikeRowMapper newInstance(Provider<EmbargoMapper> embargoMapperProvider) {
    return new LikeRowMapper(embargoMapperProvider.get());
  }
}
