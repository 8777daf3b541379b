/*
 * Returned by ApplicationComponent.createFlowerTypesComponent; its one method injects
 * FlowerTypesFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.flowers.FlowerTypesFragment;

public interface FlowerTypesComponent {

    void injectFlowerTypesFragment(FlowerTypesFragment flowerTypesFragment);
}
