/*
 * Dagger factory for CargoBoxByPlantDetailsBundleMapper, which takes no dependencies. create
 * always returns the single static factory instance, whereas get and newInstance construct a
 * separate mapper each time they are called.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class CargoBoxByPlantDetailsBundleMapper_Factory implements Factory<CargoBoxByPlantDetailsBundleMapper> {
  private static final CargoBoxByPlantDetailsBundleMapper_Factory INSTANCE = new CargoBoxByPlantDetailsBundleMapper_Factory();

  @Override
  public CargoBoxByPlantDetailsBundleMapper get() {
    return newInstance();
  }

  public static CargoBoxByPlantDetailsBundleMapper_Factory create() {
    return INSTANCE;
  }

  public static CargoBoxByPlantDetailsBundleMapper newInstance() {
    return new CargoBoxByPlantDetailsBundleMapper();
  }
}
