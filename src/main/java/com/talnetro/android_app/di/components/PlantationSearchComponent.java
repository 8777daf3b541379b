/*
 * Declares a single injection entry point that accepts a PlantationSearchFragment from the
 * plantations package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.plantations.PlantationSearchFragment;

/**
 * Returned by createPlantationSearchComponent.
 */
public interface PlantationSearchComponent {
    void injectPlantationSearchFragment(PlantationSearchFragment plantationSearchFragment);
}
