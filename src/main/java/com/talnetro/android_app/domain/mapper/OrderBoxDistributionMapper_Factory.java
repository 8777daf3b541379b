/*
 * Dagger Factory for OrderBoxDistributionMapper. create returns the one static INSTANCE shared by
 * all callers, and get builds a new mapper on every call.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class OrderBoxDistributionMapper_Factory implements Factory<OrderBoxDistributionMapper> {
  private static final OrderBoxDistributionMapper_Factory INSTANCE = new OrderBoxDistributionMapper_Factory();

  @Override
  public OrderBoxDistributionMapper get() {
    return newInstance();
  }

  public static OrderBoxDistributionMapper_Factory create() {
    return INSTANCE;
  }

  public static OrderBoxDistributionMapper newInstance() {
    return new OrderBoxDistributionMapper();
  }
}
