/*
 * Returned by ApplicationComponent.createClaimProcessedDetailsComponent; its single method injects
 * ClaimProcessedDetailsFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.claims.ClaimProcessedDetailsFragment;

public interface ClaimProcessedDetailsComponent {
    void injectClaimProcessedDetailsFragment(ClaimProcessedDetailsFragment claimProcessedDetailsFragment);
}
