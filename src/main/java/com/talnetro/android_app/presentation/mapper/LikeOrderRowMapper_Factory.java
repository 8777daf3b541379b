/*
 * Supplies Dagger with LikeOrderRowMapper instances, keeping a BaseLikeMapper provider and
 * resolving it anew for each mapper it builds.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeOrderRowMapper_Factory implements Factory<LikeOrderRowMapper> {
  private final Provider<BaseLikeMapper> likeMapperProvider;

  public LikeOrderRowMapper_Factory(Provider<BaseLikeMapper> likeMapperProvider) {
    this.likeMapperProvider = likeMapperProvider;
  }

  @Override
  public LikeOrderRowMapper get() {
    return newInstance(likeMapperProvider);
  }

  public static LikeOrderRowMapper_Factory create(Provider<BaseLikeMapper> likeMapperProvider) {
    return new LikeOrderRowMapper_Factory(likeMapperProvider);
  }

  /**
   * provider.get() runs once per call, so whether mappers share a BaseLikeMapper depends on the
   * provider's scope.
   */
  public static LikeOrderRowMapper newInstance(Provider<BaseLikeMapper> likeMapperProvider) {
    return new LikeOrderRowMapper(likeMapperProvider.get());
  }
}
