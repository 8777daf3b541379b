/*
 * Assigns the given CurrentUser directly to a NewsSearchFragment's currentUser field; a null is
 * stored as it is.
 */
package com.talnetro.android_app.presentation.view.news;

import com.talnetro.android_app.CurrentUser;

public final class NewsSearchFragment_MembersInjector {
  public static void injectCurrentUser(NewsSearchFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
