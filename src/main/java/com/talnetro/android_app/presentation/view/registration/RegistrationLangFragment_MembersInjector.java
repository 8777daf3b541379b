/*
 * Assigns the given CurrentUser straight into the currentUser field of a RegistrationLangFragment
 * instance.
 */
package com.talnetro.android_app.presentation.view.registration;

import com.talnetro.android_app.CurrentUser;

public final class RegistrationLangFragment_MembersInjector {
  public static void injectCurrentUser(RegistrationLangFragment instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
