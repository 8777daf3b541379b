/*
 * Returned by ApplicationComponent.createCargoCoordinationWRDetailsComponent; its one method
 * injects CoordinationWRDetailsFragment from the cargo coordination package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationWRDetailsFragment;

public interface CargoCoordinationWRDetailsComponent {
    void injectCoordinationWRDetailsFragment(CoordinationWRDetailsFragment coordinationWRDetailsFragment);
}
