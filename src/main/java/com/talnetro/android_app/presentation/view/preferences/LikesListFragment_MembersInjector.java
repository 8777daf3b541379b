/*
 * Sets the given CurrentUser directly on the LikesListFragment's currentUser field.
 */
package com.talnetro.android_app.presentation.view.preferences;

import com.talnetro.android_app.CurrentUser;

public final class LikesListFragment_MembersInjector {
  public static void injectCurrentUser(LikesListFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
