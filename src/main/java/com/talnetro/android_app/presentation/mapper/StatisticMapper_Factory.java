/*
 * Supplies Dagger with StatisticMapper, which has no dependencies: create() gives one shared
 * factory, and every get() gives a new mapper.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

public final class StatisticMapper_Factory implements Factory<StatisticMapper> {
  private static final StatisticMapper_Factory INSTANCE = new StatisticMapper_Factory();

  @Override
  public StatisticMapper get() {
    return newInstance();
  }

  public static StatisticMapper_Factory create() {
    return INSTANCE;
  }

  public static StatisticMapper newInstance() {
    return new StatisticMapper();
  }
}
