/*
 * Assigns the injected CurrentUser directly to the fragment's field, which works because that
 * field is visible within this package.
 */
package com.talnetro.android_app.presentation.view.orders.completed;

import com.talnetro.android_app.CurrentUser;

public final class CompletedInvoiceFragment_MembersInjector {
  public static void injectCurrentUser(CompletedInvoiceFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
