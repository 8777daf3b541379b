/*
 * Dagger factory for OrderDetailsBundleMapper: create() always returns the same factory instance,
 * while get() and newInstance() build a new mapper on every call.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class OrderDetailsBundleMapper_Factory implements Factory<OrderDetailsBundleMapper> {
  private static final OrderDetailsBundleMapper_Factory INSTANCE =
      new OrderDetailsBundleMapper_Factory();

  @Override
  public OrderDetailsBundleMapper get() {
    return newInstance();
  }

  public static OrderDetailsBundleMapper_Factory create() {
    return INSTANCE;
  }

  public static OrderDetailsBundleMapper newInstance() {
    return new OrderDetailsBundleMapper();
  }
}
