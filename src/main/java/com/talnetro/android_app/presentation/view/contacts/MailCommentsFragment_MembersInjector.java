/*
 * Stores a given CurrentUser in a MailCommentsFragment's currentUser field through its one static
 * method.
 */
package com.talnetro.android_app.presentation.view.contacts;

import com.talnetro.android_app.CurrentUser;

public final class MailCommentsFragment_MembersInjector {
  public static void injectCurrentUser(MailCommentsFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
