/*
 * Dagger Factory for MarketSummaryPlantationPropositionsMapper. create hands out the single static
 * INSTANCE, and every get or newInstance call builds a new mapper through its no-argument
 * constructor.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class MarketSummaryPlantationPropositionsMapper_Factory implements Factory<MarketSummaryPlantationPropositionsMapper> {
  private static final MarketSummaryPlantationPropositionsMapper_Factory INSTANCE = new MarketSummaryPlantationPropositionsMapper_Factory();

  @Override
  public MarketSummaryPlantationPropositionsMapper get() {
    return newInstance();
  }

  public static MarketSummaryPlantationPropositionsMapper_Factory create() {
    return INSTANCE;
  }

  public static MarketSummaryPlantationPropositionsMapper newInstance() {
    return new MarketSummaryPlantationPropositionsMapper();
  }
}
