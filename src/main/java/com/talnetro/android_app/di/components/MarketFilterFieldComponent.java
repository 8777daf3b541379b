/*
 * Declares two injection entry points on one component type, one taking a
 * MarketFilterFieldFragment and the other a MarketFilterFieldSortFragment, both from the market
 * filter package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldFragment;
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldSortFragment;

/**
 * Returned by createMarketFilterFieldComponent.
 */
public interface MarketFilterFieldComponent {
    void injectMarketFilterFieldFragment(MarketFilterFieldFragment marketFilterFieldFragment);

    void injectMarketFilterFieldSortFragment(MarketFilterFieldSortFragment marketFilterFieldSortFragment);
}
