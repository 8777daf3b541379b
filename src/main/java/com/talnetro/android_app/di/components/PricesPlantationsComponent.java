/*
 * Declares a single injection entry point that accepts a PricesPlantationsFragment from the prices
 * plantations package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.prices.plantations.PricesPlantationsFragment;

/**
 * Returned by createPricesPlantationsComponent.
 */
public interface PricesPlantationsComponent {
    void injectPricesPlantationsFragment(PricesPlantationsFragment pricesPlantationsFragment);
}
