/*
 * Declares the view contract for a FlowerSortPropositionsBundle paired with a Boolean, plus a call
 * that hands the view a bundle of flower sorts to display.
 */
package com.talnetro.android_app.presentation.view.market;

import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.market.FlowerSortPropositionsBundle;

public interface MarketFlowerSortsView extends MvpViewLUE<FlowerSortPropositionsBundle, Boolean> {
    void showFlowerSorts(FlowerSortPropositionsBundle flowerSorts);
}
