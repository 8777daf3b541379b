/*
 * Gives a MainFragment its CurrentUser by writing the currentUser field directly, so that field
 * must stay reachable from this package.
 */
package com.talnetro.android_app.presentation.view.main;

import com.talnetro.android_app.CurrentUser;

public final class MainFragment_MembersInjector {
  public static void setCurrentUser(MainFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
