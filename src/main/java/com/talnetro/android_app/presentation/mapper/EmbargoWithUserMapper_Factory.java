/*
 * Supplies Dagger with EmbargoWithUserMapper instances, which need no dependencies; create()
 * shares a single stateless factory, and each get() or newInstance() call builds a fresh mapper.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

public final class EmbargoWithUserMapper_Factory implements Factory<EmbargoWithUserMapper> {
  private static final EmbargoWithUserMapper_Factory INSTANCE = new EmbargoWithUserMapper_Factory();

  @Override
  public EmbargoWithUserMapper get() {
    return newInstance();
  }

  public static EmbargoWithUserMapper_Factory create() {
    return INSTANCE;
  }

  public static EmbargoWithUserMapper newInstance() {
    return new EmbargoWithUserMapper();
  }
}
