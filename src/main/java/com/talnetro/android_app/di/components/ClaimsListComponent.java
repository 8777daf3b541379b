/*
 * Returned by ApplicationComponent.createClaimsListComponent; its one method injects
 * ClaimsListFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.claims.ClaimsListFragment;

public interface ClaimsListComponent {
    void injectClaimsListFragment(ClaimsListFragment claimsListFragment);
}
