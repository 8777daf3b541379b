/*
 * Dagger factory for CargoBoxByLabelDetailsBundleMapper, which takes no dependencies. create
 * always returns the single static factory instance, whereas get and newInstance construct a
 * separate mapper each time they are called.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class CargoBoxByLabelDetailsBundleMapper_Factory implements Factory<CargoBoxByLabelDetailsBundleMapper> {
  private static final CargoBoxByLabelDetailsBundleMapper_Factory INSTANCE = new CargoBoxByLabelDetailsBundleMapper_Factory();

  @Override
  public CargoBoxByLabelDetailsBundleMapper get() {
    return newInstance();
  }

  public static CargoBoxByLabelDetailsBundleMapper_Factory create() {
    return INSTANCE;
  }

  public static CargoBoxByLabelDetailsBundleMapper newInstance() {
    return new CargoBoxByLabelDetailsBundleMapper();
  }
}
