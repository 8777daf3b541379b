/*
 * Dagger Factory for MarketPlantationPropositionsMapper. create returns the single static
 * INSTANCE, while each get call builds a new mapper through its no-argument constructor.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class MarketPlantationPropositionsMapper_Factory implements Factory<MarketPlantationPropositionsMapper> {
  private static final MarketPlantationPropositionsMapper_Factory INSTANCE = new MarketPlantationPropositionsMapper_Factory();

  @Override
  public MarketPlantationPropositionsMapper get() {
    return newInstance();
  }

  public static MarketPlantationPropositionsMapper_Factory create() {
    return INSTANCE;
  }

  public static MarketPlantationPropositionsMapper newInstance() {
    return new MarketPlantationPropositionsMapper();
  }
}
