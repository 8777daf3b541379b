/*
 * Declares a single injection entry point that accepts a MarketPlantationsFragment from the market
 * package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.market.MarketPlantationsFragment;

/**
 * Returned by createMarketPlantationsComponent.
 */
public interface MarketPlantationsComponent {
    void injectMarketPlantationsFragment(MarketPlantationsFragment marketPlantationsFragment);
}
