/*
 * Sets the CurrentUser dependency straight into PlantationsFragment's field through a static
 * method, so that field must stay visible to this package.
 */
package com.talnetro.android_app.presentation.view.plantations;

import com.talnetro.android_app.CurrentUser;

public final class PlantationsFragment_MembersInjector {

  public static void injectCurrentUser(PlantationsFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
