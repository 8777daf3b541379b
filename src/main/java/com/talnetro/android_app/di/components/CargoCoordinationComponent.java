/*
 * Returned by ApplicationComponent.createCargoCoordinationComponent; despite the Cargo prefix, it
 * injects CCoordinationFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CCoordinationFragment;

public interface CargoCoordinationComponent {
    void injectCCoordinationFragment(CCoordinationFragment cCoordinationFragment);
}
