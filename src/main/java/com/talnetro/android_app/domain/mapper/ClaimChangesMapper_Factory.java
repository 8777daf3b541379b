package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.ImageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory whose mapper needs ImageUtils.
 */
public final class ClaimChangesMapper_Factory implements Factory<ClaimChangesMapper> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public ClaimChangesMapper_Factory(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public ClaimChangesMapper get() {
    return newInstance(imageUtilsProvider);
  }

  public static ClaimChangesMapper_Factory create(Provider<ImageUtils> imageUtilsProvider) {
    return new ClaimChangesMapper_Factory(imageUtilsProvider);
  }

  /**
   * ImageUtils is taken from the provider on every call, so each mapper gets whatever the provider
   * returns at that moment.
   */
  public static ClaimChangesMapper newInstance(Provider<ImageUtils> imageUtilsProvider) {
    return new ClaimChangesMapper(imageUtilsProvider.get());
  }
}
