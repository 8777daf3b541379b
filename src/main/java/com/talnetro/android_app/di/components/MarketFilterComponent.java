/*
 * Declares one injection entry point, accepting a MarketFilterFragment from the market filter
 * package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFragment;

/**
 * Returned by createMarketFilterComponent.
 */
public interface MarketFilterComponent {
    void injectMarketFilterFragment(MarketFilterFragment marketFilterFragment);
}
