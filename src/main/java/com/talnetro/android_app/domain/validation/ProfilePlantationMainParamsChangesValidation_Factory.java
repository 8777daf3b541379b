/*
 * Dagger factory that keeps one static INSTANCE, returned by create(). Its get() creates a new
 * ProfilePlantationMainParamsChangesValidation through newInstance() on every call.
 */
package com.talnetro.android_app.domain.validation;

import dagger.internal.Factory;

public final class ProfilePlantationMainParamsChangesValidation_Factory implements Factory<ProfilePlantationMainParamsChangesValidation> {
  private static final ProfilePlantationMainParamsChangesValidation_Factory INSTANCE = new ProfilePlantationMainParamsChangesValidation_Factory();

  public static ProfilePlantationMainParamsChangesValidation_Factory create() {
    return INSTANCE;
  }

  public static ProfilePlantationMainParamsChangesValidation newInstance() {
    return new ProfilePlantationMainParamsChangesValidation();
  }

  /**
   * No cached object is involved, so each injection point receives its own validation instance.
   */
  @Override
  public ProfilePlantationMainParamsChangesValidation get() {
    return newInstance();
  }
}
