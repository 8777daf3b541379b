/*
 * Returned by ApplicationComponent.createFlowersSearchComponent; it injects the singular-named
 * FlowerSearchFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.flowers.FlowerSearchFragment;

public interface FlowersSearchComponent {

    void injectFlowerSearchFragment(FlowerSearchFragment flowerSearchFragment);
}
