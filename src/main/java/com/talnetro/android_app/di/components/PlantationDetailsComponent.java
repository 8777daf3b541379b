/*
 * Declares two injection entry points on one component type, one taking a
 * PlantationPreferenceDetailsFragment and the other a PlantationDetailsFragment, both from the
 * plantations package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.plantations.PlantationDetailsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationPreferenceDetailsFragment;

/**
 * Returned by createPlantationDetailsComponent.
 */
public interface PlantationDetailsComponent {
    void injectPlantationPreferenceDetailsFragment(PlantationPreferenceDetailsFragment plantationPreferenceDetailsFragment);

    void injectPlantationDetailsFragment(PlantationDetailsFragment plantationDetailsFragment);
}
