/*
 * Registers the tag-to-job creator on the job library's manager when it is constructed, then
 * passes each job request to that manager and logs the request's tag.
 */
package com.talnetro.android_app.jobs;

import android.content.Context;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import javax.inject.Inject;

import timber.log.Timber;

public final class JobsScheduler {

    @Inject
    public JobsScheduler(Context context) {
        // The shared manager is created here, and the JobManager.instance() call in schedule
        // depends on this having run first.
        JobManager.create(context)
                .addJobCreator(new JobsCreator());
    }

    public void schedule(JobRequest request) {
        JobManager.instance()
                .schedule(request);

        Timber.d("Added new job for tag '%s'.", request.getTag());
    }
}
