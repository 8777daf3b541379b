/*
 * Returned by ApplicationComponent.createFlowerDetailsGeneralComponent; its single method injects
 * FlowerDetailsGeneralFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsGeneralFragment;

public interface FlowerDetailsGeneralComponent {

    void injectFlowerDetailsGeneralFragment(FlowerDetailsGeneralFragment flowerDetailsGeneralFragment);
}
