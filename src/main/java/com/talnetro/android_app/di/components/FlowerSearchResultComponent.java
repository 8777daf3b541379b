/*
 * Returned by ApplicationComponent.createFlowerSearchResultComponent from a
 * FlowersSearchResultModule; it injects FlowerSearchResultFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.flowers.FlowerSearchResultFragment;

public interface FlowerSearchResultComponent {

    void injectFlowerSearchResultFragment(FlowerSearchResultFragment flowerSearchResultFragment);
}
