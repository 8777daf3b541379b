/*
 * Declares one injection entry point, accepting a MarketDatesFragment instance.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.market.MarketDatesFragment;

/**
 * Returned by createMarketDatesComponent.
 */
public interface MarketDatesComponent {
    void injectMarketDatesFragment(MarketDatesFragment marketDatesFragment);
}
