/*
 * Dagger factory whose single shared INSTANCE comes from create(), and whose get() returns a new
 * OrderAddRowValidation each time via newInstance().
 */
package com.talnetro.android_app.domain.validation;

import dagger.internal.Factory;

public final class OrderAddRowValidation_Factory implements Factory<OrderAddRowValidation> {
  private static final OrderAddRowValidation_Factory INSTANCE = new OrderAddRowValidation_Factory();

  public static OrderAddRowValidation_Factory create() {
    return INSTANCE;
  }

  public static OrderAddRowValidation newInstance() {
    return new OrderAddRowValidation();
  }

  @Override
  public OrderAddRowValidation get() {
    return newInstance();
  }
}
