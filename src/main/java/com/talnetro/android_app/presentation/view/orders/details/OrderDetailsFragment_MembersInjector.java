/*
 * Assigns a CurrentUser directly to OrderDetailsFragment's field, so that field cannot be private.
 */
package com.talnetro.android_app.presentation.view.orders.details;

import com.talnetro.android_app.CurrentUser;

public final class OrderDetailsFragment_MembersInjector {
    public static void injectCurrentUser(OrderDetailsFragment instance, CurrentUser currentUser) {
        instance.currentUser = currentUser;
    }
}
