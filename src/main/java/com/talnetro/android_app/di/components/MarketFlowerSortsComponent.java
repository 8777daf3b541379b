/*
 * Declares a single injection entry point that accepts a MarketFlowerSortsFragment from the market
 * package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.market.MarketFlowerSortsFragment;

/**
 * Returned by createMarketFlowerSortsComponent.
 */
public interface MarketFlowerSortsComponent {
    void injectMarketFlowerSortsFragment(MarketFlowerSortsFragment marketFlowerSortsFragment);
}
