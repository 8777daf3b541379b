/*
 * Dagger Factory for MarketFlowerSortPropositionsMapper. create returns the single static
 * INSTANCE, while each get call builds a new mapper through its no-argument constructor.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class MarketFlowerSortPropositionsMapper_Factory implements Factory<MarketFlowerSortPropositionsMapper> {
  private static final MarketFlowerSortPropositionsMapper_Factory INSTANCE = new MarketFlowerSortPropositionsMapper_Factory();

  @Override
  public MarketFlowerSortPropositionsMapper get() {
    return newInstance();
  }

  public static MarketFlowerSortPropositionsMapper_Factory create() {
    return INSTANCE;
  }

  public static MarketFlowerSortPropositionsMapper newInstance() {
    return new MarketFlowerSortPropositionsMapper();
  }
}
