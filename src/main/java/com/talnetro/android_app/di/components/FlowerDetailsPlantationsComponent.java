/*
 * Returned by ApplicationComponent.createFlowerDetailsPlantationsComponent, it serves two
 * fragments from one module instance: FlowerDetailsPlantationsFragment and
 * FlowerDetailsPlantationPreferencesFragment. Either inject method can be called on the same
 * component.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationPreferencesFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationsFragment;

public interface FlowerDetailsPlantationsComponent {

    void injectFlowerDetailsPlantationsFragment(FlowerDetailsPlantationsFragment flowerDetailsPlantationsFragment);

    void injectFlowerDetailsPlantationPreferencesFragment(FlowerDetailsPlantationPreferencesFragment flowerDetailsPlantationPreferencesFragment);

}
