/*
 * Declares one injection entry point, accepting a MarketFragment from the market package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.market.MarketFragment;

/**
 * Returned by createMarketSlideComponent.
 */
public interface MarketSlideComponent {
    void injectMarketFragment(MarketFragment marketFragment);
}
