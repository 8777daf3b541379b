/*
 * Assigns the given CurrentUser to a NewsFragment's currentUser field, without any checks.
 */
package com.talnetro.android_app.presentation.view.news;

import com.talnetro.android_app.CurrentUser;

public final class NewsFragment_MembersInjector {
  public static void injectCurrentUser(NewsFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
