/*
 * Carries the claim id returned from a claim edit.
 */
package com.talnetro.android_app.data.network.model.documents;

public class TClaimEditingResult {
    public final long claimId;

    public TClaimEditingResult(long claimId) {
        this.claimId = claimId;
    }
}
