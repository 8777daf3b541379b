/*
 * Assigns the given CurrentUser straight into an OrderListFragment's currentUser field; a null
 * argument is stored unchanged.
 */
package com.talnetro.android_app.presentation.view.orders;

import com.talnetro.android_app.CurrentUser;

public final class OrderListFragment_MembersInjector {
  public static void injectCurrentUser(OrderListFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
