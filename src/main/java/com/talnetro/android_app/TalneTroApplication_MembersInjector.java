/*
 * Static helpers that write the injected CurrentUser and JobsScheduler directly into the
 * application's fields, which works only because those fields are package-private.
 */
package com.talnetro.android_app;

import com.talnetro.android_app.jobs.JobsScheduler;

public final class TalneTroApplication_MembersInjector {
    public static void injectCurrentUser(TalneTroApplication application, CurrentUser currentUser) {
        application.currentUser = currentUser;
    }

    public static void injectJobsScheduler(TalneTroApplication application, JobsScheduler jobsScheduler) {
        application.jobsScheduler = jobsScheduler;
    }
}
