/*
 * Declares a single injection entry point that accepts a MarketPropositionDetailsFragment instance
 * from the market package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.market.MarketPropositionDetailsFragment;

/**
 * Returned by createMarketPropositionDetailsComponent.
 */
public interface MarketPropositionDetailsComponent {
    void injectMarketPropositionDetailsFragment(MarketPropositionDetailsFragment marketPropositionDetailsFragment);
}
