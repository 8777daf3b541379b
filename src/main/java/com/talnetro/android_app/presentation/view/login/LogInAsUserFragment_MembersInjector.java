/*
 * Static helpers that each write one dependency straight into a package-visible field of a
 * LogInAsUserFragment. They keep no state and do no checks: each call simply overwrites its field.
 * Because of that, the caller decides the order and must finish them before the fragment reads
 * those fields.
 */
package com.talnetro.android_app.presentation.view.login;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;

public final class LogInAsUserFragment_MembersInjector {

    public static void injectApplication(final LogInAsUserFragment ins, final TalneTroApplication app) {
        ins.talneTroApplication = app;
    }

    public static void injectCurrentUser(final LogInAsUserFragment ins, final CurrentUser user) {
        ins.currentUser = user;
    }

    public static void injectAuthorizeRepository(final LogInAsUserFragment ins, final AuthorizeRemoteRepository repo) {
        ins.authorizeRemoteRepository = repo;
    }

    public static void injectRxSchedulers(final LogInAsUserFragment ins, final RxSchedulers rx) {
        ins.rxSchedulers = rx;
    }

    public static void injectVersionSettings(final LogInAsUserFragment ins, final VersionSettings vs) {
        ins.versionSettings = vs;
    }
}
