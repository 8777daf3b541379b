/*
 * Stores the given CurrentUser in a MessagesFragment's currentUser field by assigning the
 * reference directly.
 */
package com.talnetro.android_app.presentation.view.messages;

import com.talnetro.android_app.CurrentUser;

public final class MessagesFragment_MembersInjector {
  public static void injectCurrentUser(MessagesFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
