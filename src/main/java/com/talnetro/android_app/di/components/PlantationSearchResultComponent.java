/*
 * Declares a single injection entry point that accepts a PlantationsSearchResultFragment, whose
 * name differs from this component's, from the plantations package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.plantations.PlantationsSearchResultFragment;

/**
 * Returned by createPlantationSearchResultComponent.
 */
public interface PlantationSearchResultComponent {
    void injectPlantationsSearchResultFragment(PlantationsSearchResultFragment plantationsSearchResultFragment);
}
