/*
 * Supplies Dagger with FlowerDetailsMapper, which needs no dependencies; create() returns one
 * shared factory and every get() builds a new mapper.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

public final class FlowerDetailsMapper_Factory implements Factory<FlowerDetailsMapper> {
  private static final FlowerDetailsMapper_Factory INSTANCE = new FlowerDetailsMapper_Factory();

  @Override
  public FlowerDetailsMapper get() {
    return newInstance();
  }

  public static FlowerDetailsMapper_Factory create() {
    return INSTANCE;
  }

  public static FlowerDetailsMapper newInstance() {
    return new FlowerDetailsMapper();
  }
}
