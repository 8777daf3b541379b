/*
 * Declares a single injection entry point that accepts a PricesFlowerDetailsFragment from the
 * prices flowers package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.prices.flowers.PricesFlowerDetailsFragment;

/**
 * Returned by createPricesFlowerDetailsComponent.
 */
public interface PricesFlowerDetailsComponent {
    void injectPricesFlowerDetailsFragment(PricesFlowerDetailsFragment pricesFlowerDetailsFragment);
}
