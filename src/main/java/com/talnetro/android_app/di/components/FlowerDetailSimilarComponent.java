/*
 * Returned by ApplicationComponent.createFlowerDetailSimilarComponent from a
 * FlowerDetailsSimilarModule; it injects FlowerDetailsSimilarFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsSimilarFragment;

public interface FlowerDetailSimilarComponent {

    void injectFlowerDetailsSimilarFragment(FlowerDetailsSimilarFragment flowerDetailsSimilarFragment);
}
