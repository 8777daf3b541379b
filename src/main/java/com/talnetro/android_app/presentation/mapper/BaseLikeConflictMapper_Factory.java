/*
 * Dagger factory whose get() builds a new BaseLikeConflictMapper on each call, while create()
 * returns one shared factory.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

public final class BaseLikeConflictMapper_Factory implements Factory<BaseLikeConflictMapper> {
  private static final BaseLikeConflictMapper_Factory INSTANCE = new BaseLikeConflictMapper_Factory();

  @Override
  public BaseLikeConflictMapper get() {
    return newInstance();
  }

  public static BaseLikeConflictMapper_Factory create() {
    return INSTANCE;
  }

  public static BaseLikeConflictMapper newInstance() {
    // The mapper has a no-argument constructor, so no providers are needed.
    return new BaseLikeConflictMapper();
  }
}
