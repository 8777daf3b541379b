/*
 * Declares one injection entry point, accepting a MarketHistoryFragment from the market package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.market.MarketHistoryFragment;

/**
 * Returned by createMarketHistoryComponent.
 */
public interface MarketHistoryComponent {
    void injectMarketHistoryFragment(MarketHistoryFragment marketHistoryFragment);
}
