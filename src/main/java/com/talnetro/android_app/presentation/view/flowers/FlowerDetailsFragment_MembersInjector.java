/*
 * Assigns a given CurrentUser to a FlowerDetailsFragment's currentUser field through one static
 * method, without checks.
 */
package com.talnetro.android_app.presentation.view.flowers;

import com.talnetro.android_app.CurrentUser;

public final class FlowerDetailsFragment_MembersInjector {
  public static void injectCurrentUser(FlowerDetailsFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
