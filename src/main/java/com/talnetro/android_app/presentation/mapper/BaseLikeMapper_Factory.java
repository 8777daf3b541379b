/*
 * Dagger factory that builds each BaseLikeMapper with an EmbargoMapper taken from the injected
 * provider.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseLikeMapper_Factory implements Factory<BaseLikeMapper> {
  private final Provider<EmbargoMapper> embargoMapperProvider;

  public BaseLikeMapper_Factory(Provider<EmbargoMapper> embargoMapperProvider) {
    this.embargoMapperProvider = embargoMapperProvider;
  }

  @Override
  public BaseLikeMapper get() {
    return newInstance(embargoMapperProvider);
  }

  public static BaseLikeMapper_Factory create(Provider<EmbargoMapper> embargoMapperProvider) {
    return new BaseLikeMapper_Factory(embargoMapperProvider);
  }

  /**
   * Calls embargoMapperProvider.get() once for each new mapper, so whether mappers share one
   * EmbargoMapper depends on how that provider is bound.
   */
  public static BaseLikeMapper newInstance(Provider<EmbargoMapper> embargoMapperProvider) {
    return new BaseLikeMapper(embargoMapperProvider.get());
  }
}
