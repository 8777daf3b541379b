/*
 * Dagger factory whose create() hands back one shared instance, while each get() builds a fresh
 * EmployeeChangesValidation through newInstance(), with no dependencies.
 */
package com.talnetro.android_app.domain.validation;

import dagger.internal.Factory;

public final class EmployeeChangesValidation_Factory implements Factory<EmployeeChangesValidation> {
  private static final EmployeeChangesValidation_Factory INSTANCE = new EmployeeChangesValidation_Factory();

  public static EmployeeChangesValidation_Factory create() {
    return INSTANCE;
  }

  public static EmployeeChangesValidation newInstance() {
    return new EmployeeChangesValidation();
  }

  @Override
  public EmployeeChangesValidation get() {
    return newInstance();
  }
}
