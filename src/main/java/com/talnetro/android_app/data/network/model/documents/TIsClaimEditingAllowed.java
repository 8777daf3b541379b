/*
 * Answer to whether a claim may be edited: the flag, plus a timestamp, a user label and an
 * optional claim status.
 */
package com.talnetro.android_app.data.network.model.documents;

public class TIsClaimEditingAllowed {
    public final boolean isAllowed;
    public final String timestamp;
    public final String userLabel;
    /**
     * Boxed, so it can be null. Check for null before comparing it with the TClaim status
     * constants, since auto-unboxing a null throws.
     */
    public final Integer claimStatus;

    public TIsClaimEditingAllowed(boolean isAllowed, String timestamp, String userLabel, Integer claimStatus) {
        this.isAllowed = isAllowed;
        this.timestamp = timestamp;
        this.userLabel = userLabel;
        this.claimStatus = claimStatus;
    }
}
