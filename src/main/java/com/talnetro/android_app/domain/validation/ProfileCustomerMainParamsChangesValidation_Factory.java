package com.talnetro.android_app.domain.validation;

import dagger.internal.Factory;

/**
 * Dagger factory that keeps one shared INSTANCE, with get() creating a new validation object each
 * time it is called.
 */
public final class ProfileCustomerMainParamsChangesValidation_Factory implements Factory<ProfileCustomerMainParamsChangesValidation> {
  private static final ProfileCustomerMainParamsChangesValidation_Factory INSTANCE = new ProfileCustomerMainParamsChangesValidation_Factory();

  public static ProfileCustomerMainParamsChangesValidation_Factory create() {
    return INSTANCE;
  }

  public static ProfileCustomerMainParamsChangesValidation newInstance() {
    return new ProfileCustomerMainParamsChangesValidation();
  }

  @Override
  public ProfileCustomerMainParamsChangesValidation get() {
    return newInstance();
  }
}
