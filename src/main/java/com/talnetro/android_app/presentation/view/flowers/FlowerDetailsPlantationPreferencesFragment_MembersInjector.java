/*
 * Sets the currentUser field of a FlowerDetailsPlantationPreferencesFragment directly, which
 * package-private access allows from this class.
 */
package com.talnetro.android_app.presentation.view.flowers;

import com.talnetro.android_app.CurrentUser;

public final class FlowerDetailsPlantationPreferencesFragment_MembersInjector {
  public static void injectCurrentUser(FlowerDetailsPlantationPreferencesFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
