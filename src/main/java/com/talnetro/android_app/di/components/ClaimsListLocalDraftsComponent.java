/*
 * Returned by ApplicationComponent.createClaimsListLocalDraftsComponent; its one method injects
 * ClaimsListLocalDraftsFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.claims.ClaimsListLocalDraftsFragment;

public interface ClaimsListLocalDraftsComponent {

    void injectClaimsListLocalDraftsFragment(ClaimsListLocalDraftsFragment claimsListLocalDraftsFragment);
}
