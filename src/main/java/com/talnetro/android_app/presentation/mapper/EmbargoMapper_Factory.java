/*
 * Supplies Dagger with a new EmbargoMapper on every get(), while create() always returns the one
 * shared factory, which holds no state.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

public final class EmbargoMapper_Factory implements Factory<EmbargoMapper> {
  private static final EmbargoMapper_Factory INSTANCE = new EmbargoMapper_Factory();

  @Override
  public EmbargoMapper get() {
    return newInstance();
  }

  public static EmbargoMapper_Factory create() {
    return INSTANCE;
  }

  public static EmbargoMapper newInstance() {
    return new EmbargoMapper();
  }
}
