/*
 * Maps a job tag to a new job object for the job library, and returns null for any tag it does not
 * recognise.
 */
package com.talnetro.android_app.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.android_app.jobs.market.MarketJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class JobsCreator implements JobCreator {

    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        // This matches on a substring, so any tag that contains the class's simple name qualifies.
        // The market check runs first, so it wins when a tag contains both names.
        if (tag.contains(MarketJob.class.getSimpleName())) {
            return new MarketJob();
        } else if (tag.contains(NewsJob.class.getSimpleName())) {
            return new NewsJob();
        } else {
            return null;
        }
    }
}
