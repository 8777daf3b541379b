/*
 * Declares a single injection entry point that accepts a GeneralPlantationFragment from the
 * profile package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.profile.GeneralPlantationFragment;

/**
 * Returned by createPlantationMainParamsComponent.
 */
public interface PlantationMainParamsComponent {
    void injectGeneralPlantationFragment(GeneralPlantationFragment generalPlantationFragment);
}
