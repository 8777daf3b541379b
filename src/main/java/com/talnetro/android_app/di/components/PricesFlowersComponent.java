/*
 * Declares one injection entry point, accepting a PricesFlowersFragment from the prices flowers
 * package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.prices.flowers.PricesFlowersFragment;

/**
 * Returned by createPricesFlowersComponent.
 */
public interface PricesFlowersComponent {
    void injectPricesFlowersFragment(PricesFlowersFragment pricesFlowersFragment);
}
