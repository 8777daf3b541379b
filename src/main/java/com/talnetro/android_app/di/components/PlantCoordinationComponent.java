/*
 * Declares a single injection entry point that accepts a PCoordinationFragment from the plantation
 * coordination package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.documents.coordination.plantation.PCoordinationFragment;

/**
 * Returned by createPlantCoordinationComponent.
 */
public interface PlantCoordinationComponent {
    void injectPCoordinationFragment(PCoordinationFragment pCoordinationFragment);
}
