/*
 * Supplies Dagger with LikeWithUserMapper instances; it keeps the BaseLikeMapper provider and
 * passes its current value to the constructor on every get(), so each call returns a new mapper.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeWithUserMapper_Factory implements Factory<LikeWithUserMapper> {
  private final Provider<BaseLikeMapper> baseLikeMapperProvider;

  public LikeWithUserMapper_Factory(Provider<BaseLikeMapper> baseLikeMapperProvider) {
    this.baseLikeMapperProvider = baseLikeMapperProvider;
  }

  @Override
  public LikeWithUserMapper get() {
    return newInstance(baseLikeMapperProvider);
  }

  /**
   * create() builds a new factory each time, unlike the dependency-free factories that share one
   * instance.
   */
  public static LikeWithUserMapper_Factory create(
      Provider<BaseLikeMapper> baseLikeMapperProvider) {
    return new LikeWithUserMapper_Factory(baseLikeMapperProvider);
  }

  public static LikeWithUserMapper newInstance(Provider<BaseLikeMapper> baseLikeMapperProvider) {
    return new LikeWithUserMapper(baseLikeMapperProvider.get());
  }
}
