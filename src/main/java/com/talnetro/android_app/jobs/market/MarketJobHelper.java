/*
 * Holds an insertion-ordered set of seen tags and a tag counter; reset empties the set and sets
 * the counter back to zero.
 */
package com.talnetro.android_app.jobs.market;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

public final class MarketJobHelper {
    private final Set<String> seenTags = new LinkedHashSet<>();
    private int tagCount;

    @Inject
    MarketJobHelper() {
    }

    public final void reset() {
        seenTags.clear();
        tagCount = 0;
    }
}
