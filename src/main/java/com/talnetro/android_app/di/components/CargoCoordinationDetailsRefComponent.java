/*
 * Returned by ApplicationComponent.createCargoCoordinationDetailsRefComponent for a
 * CargoCoordinationDetailsModule; it injects CoordinationDetailsFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationDetailsFragment;

public interface CargoCoordinationDetailsRefComponent {
    void injectCoordinationDetailsFragment(CoordinationDetailsFragment cDetailsFragment);
}
