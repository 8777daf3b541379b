/*
 * Dagger factory for CargoBoxWithoutRefDetailsBundleMapper, which takes no constructor arguments.
 * create always returns the one static factory instance, while every get or newInstance call
 * constructs a fresh mapper object.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class CargoBoxWithoutRefDetailsBundleMapper_Factory implements Factory<CargoBoxWithoutRefDetailsBundleMapper> {
  private static final CargoBoxWithoutRefDetailsBundleMapper_Factory INSTANCE = new CargoBoxWithoutRefDetailsBundleMapper_Factory();

  @Override
  public CargoBoxWithoutRefDetailsBundleMapper get() {
    return newInstance();
  }

  public static CargoBoxWithoutRefDetailsBundleMapper_Factory create() {
    return INSTANCE;
  }

  public static CargoBoxWithoutRefDetailsBundleMapper newInstance() {
    return new CargoBoxWithoutRefDetailsBundleMapper();
  }
}
