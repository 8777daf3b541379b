/*
 * Dagger factory for OrderRowMainParamsChangesValidation. create() returns the one static
 * INSTANCE. get() calls newInstance(), so every request gets a separate validation object, built
 * with no dependencies.
 */
package com.talnetro.android_app.domain.validation;

import dagger.internal.Factory;

public final class OrderRowMainParamsChangesValidation_Factory implements Factory<OrderRowMainParamsChangesValidation> {
  private static final OrderRowMainParamsChangesValidation_Factory INSTANCE = new OrderRowMainParamsChangesValidation_Factory();

  public static OrderRowMainParamsChangesValidation_Factory create() {
    return INSTANCE;
  }

  public static OrderRowMainParamsChangesValidation newInstance() {
    return new OrderRowMainParamsChangesValidation();
  }

  @Override
  public OrderRowMainParamsChangesValidation get() {
    return newInstance();
  }
}
