/*
 * Declares one injection entry point, accepting a PlantationsFragment from the plantations
 * package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.plantations.PlantationsFragment;

/**
 * Returned by createPlantationComponent.
 */
public interface PlantationComponent {
    void injectPlantationsFragment(PlantationsFragment plantationsFragment);
}
