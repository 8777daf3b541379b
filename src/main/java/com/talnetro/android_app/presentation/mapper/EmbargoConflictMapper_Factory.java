/*
 * Dagger factory whose get() builds a new EmbargoConflictMapper on each call, while create()
 * returns one shared factory.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

public final class EmbargoConflictMapper_Factory implements Factory<EmbargoConflictMapper> {
  private static final EmbargoConflictMapper_Factory INSTANCE = new EmbargoConflictMapper_Factory();

  @Override
  public EmbargoConflictMapper get() {
    return newInstance();
  }

  public static EmbargoConflictMapper_Factory create() {
    return INSTANCE;
  }

  public static EmbargoConflictMapper newInstance() {
    // The mapper has a no-argument constructor, so no providers are needed.
    return new EmbargoConflictMapper();
  }
}
