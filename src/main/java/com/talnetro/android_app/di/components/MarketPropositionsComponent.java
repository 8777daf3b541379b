/*
 * Declares a single injection entry point that accepts a MarketPropositionsFragment from the
 * market package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.market.MarketPropositionsFragment;

/**
 * Returned by createMarketPropositionsComponent.
 */
public interface MarketPropositionsComponent {
    void injectMarketPropositionsFragment(MarketPropositionsFragment marketPropositionsFragment);
}
