/*
 * Dagger factory for OrderChangesMapper: create() returns one shared factory, and get() and
 * newInstance() each build a new mapper with no dependencies.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class OrderChangesMapper_Factory implements Factory<OrderChangesMapper> {
  private static final OrderChangesMapper_Factory INSTANCE = new OrderChangesMapper_Factory();

  @Override
  public OrderChangesMapper get() {
    return newInstance();
  }

  public static OrderChangesMapper_Factory create() {
    return INSTANCE;
  }

  public static OrderChangesMapper newInstance() {
    return new OrderChangesMapper();
  }
}
