/*
 * Declares a single injection entry point that accepts a PricesPlantationDetailsFragment from the
 * prices plantations package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.prices.plantations.PricesPlantationDetailsFragment;

/**
 * Returned by createPricesPlantationDetailsComponent.
 */
public interface PricesPlantationDetailsComponent {
    void injectPricesPlantationDetailsFragment(PricesPlantationDetailsFragment pricesPlantationDetailsFragment);
}
