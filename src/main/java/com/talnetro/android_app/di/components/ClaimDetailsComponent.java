/*
 * Returned by ApplicationComponent.createClaimDetailsComponent; its one method injects
 * ClaimDetailsFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.claims.ClaimDetailsFragment;

public interface ClaimDetailsComponent {

    void injectClaimDetailsFragment(ClaimDetailsFragment claimDetailsFragment);
}
