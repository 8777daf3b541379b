/*
 * Dagger factory for ClaimsMapper. create returns one shared factory, while get and newInstance
 * build a new mapper on every call.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class ClaimsMapper_Factory implements Factory<ClaimsMapper> {
  private static final ClaimsMapper_Factory INSTANCE = new ClaimsMapper_Factory();

  @Override
  public ClaimsMapper get() {
    return newInstance();
  }

  public static ClaimsMapper_Factory create() {
    return INSTANCE;
  }

  public static ClaimsMapper newInstance() {
    return new ClaimsMapper();
  }
}
