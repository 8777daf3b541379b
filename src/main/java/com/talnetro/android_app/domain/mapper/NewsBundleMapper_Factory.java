/*
 * Dagger Factory for NewsBundleMapper. create returns the one static INSTANCE, and get builds a
 * new mapper on every call.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class NewsBundleMapper_Factory implements Factory<NewsBundleMapper> {
  private static final NewsBundleMapper_Factory INSTANCE = new NewsBundleMapper_Factory();

  @Override
  public NewsBundleMapper get() {
    return newInstance();
  }

  public static NewsBundleMapper_Factory create() {
    return INSTANCE;
  }

  public static NewsBundleMapper newInstance() {
    return new NewsBundleMapper();
  }
}
