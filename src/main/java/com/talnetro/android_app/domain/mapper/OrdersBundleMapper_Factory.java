/*
 * Dagger factory for OrdersBundleMapper: create() returns one shared factory instance, and get()
 * or newInstance() builds a new mapper each time.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class OrdersBundleMapper_Factory implements Factory<OrdersBundleMapper> {
  private static final OrdersBundleMapper_Factory INSTANCE = new OrdersBundleMapper_Factory();

  @Override
  public OrdersBundleMapper get() {
    return newInstance();
  }

  public static OrdersBundleMapper_Factory create() {
    return INSTANCE;
  }

  public static OrdersBundleMapper newInstance() {
    return new OrdersBundleMapper();
  }
}
