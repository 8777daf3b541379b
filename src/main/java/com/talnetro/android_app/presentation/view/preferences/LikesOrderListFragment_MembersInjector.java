/*
 * Sets the given CurrentUser directly on the LikesOrderListFragment's currentUser field.
 */
package com.talnetro.android_app.presentation.view.preferences;

import com.talnetro.android_app.CurrentUser;

public final class LikesOrderListFragment_MembersInjector {
  public static void injectCurrentUser(LikesOrderListFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
