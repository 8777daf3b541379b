/*
 * Supplies Dagger with OrderRowReplacementSortMapper. The mapper takes no constructor arguments,
 * so one stateless factory is shared via create(), and get() delegates to newInstance() for a
 * fresh mapper each time.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

public final class OrderRowReplacementSortMapper_Factory implements Factory<OrderRowReplacementSortMapper> {
  private static final OrderRowReplacementSortMapper_Factory INSTANCE = new OrderRowReplacementSortMapper_Factory();

  @Override
  public OrderRowReplacementSortMapper get() {
    return newInstance();
  }

  public static OrderRowReplacementSortMapper_Factory create() {
    return INSTANCE;
  }

  public static OrderRowReplacementSortMapper newInstance() {
    return new OrderRowReplacementSortMapper();
  }
}
