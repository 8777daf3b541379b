/*
 * Static helper that writes a CurrentUser into a LogInActivity's currentUser field.
 */
package com.talnetro.android_app.presentation.view.login;

import com.talnetro.android_app.CurrentUser;

public final class LogInActivity_MembersInjector {

    public static void injectUser(final LogInActivity ins, final CurrentUser user) {
        ins.currentUser = user;
    }
}
