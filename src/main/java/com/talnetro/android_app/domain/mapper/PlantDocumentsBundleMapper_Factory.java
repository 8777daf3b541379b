/*
 * Dagger factory for PlantDocumentsBundleMapper: create hands out one shared factory instance,
 * while get and newInstance build a new mapper on every call, since the mapper takes no
 * dependencies.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class PlantDocumentsBundleMapper_Factory implements Factory<PlantDocumentsBundleMapper> {
  private static final PlantDocumentsBundleMapper_Factory INSTANCE = new PlantDocumentsBundleMapper_Factory();

  @Override
  public PlantDocumentsBundleMapper get() {
    return newInstance();
  }

  public static PlantDocumentsBundleMapper_Factory create() {
    return INSTANCE;
  }

  public static PlantDocumentsBundleMapper newInstance() {
    return new PlantDocumentsBundleMapper();
  }
}
