/*
 * Dagger factory for AffectedOrderRowsBundleMapper, which needs no dependencies. create always
 * hands back the one shared factory instance, while get and newInstance build a new mapper on
 * every call.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class AffectedOrderRowsBundleMapper_Factory implements Factory<AffectedOrderRowsBundleMapper> {
  private static final AffectedOrderRowsBundleMapper_Factory INSTANCE = new AffectedOrderRowsBundleMapper_Factory();

  @Override
  public AffectedOrderRowsBundleMapper get() {
    return newInstance();
  }

  public static AffectedOrderRowsBundleMapper_Factory create() {
    return INSTANCE;
  }

  public static AffectedOrderRowsBundleMapper newInstance() {
    return new AffectedOrderRowsBundleMapper();
  }
}
