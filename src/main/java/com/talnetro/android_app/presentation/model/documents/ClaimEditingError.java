/*
 * Immutable error for claim editing, built either from a line id with a message or from a single
 * error string; any field a constructor does not take stays null.
 */
package com.talnetro.android_app.presentation.model.documents;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClaimEditingError {
    @Nullable
    public final Long lineId;
    @Nullable
    public final Integer retryCount;
    @Nullable
    public final String message;
    @Nullable
    public final String error;

    public ClaimEditingError() {
        lineId = null;
        message = null;
        retryCount = null;
        error = null;
    }

    public boolean hasLineId() {
        return lineId != null;
    }

    /**
     * True only when retryCount is non-null and 3 or more, so 2 gives false and 3 gives true.
     */
    public boolean exceedsRetryLimit() {
        return retryCount != null && retryCount > 2;
    }

    public ClaimEditingError(@Nullable Long lineId, @Nullable String message) {
        this.lineId = lineId;
        this.message = message;
        retryCount = null;
        error = null;
    }

    public ClaimEditingError(@NonNull String error) {
        lineId = null;
        message = null;
        retryCount = null;
        this.error = error;
    }
}
