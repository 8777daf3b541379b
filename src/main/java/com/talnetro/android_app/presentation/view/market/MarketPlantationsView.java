/*
 * Declares the view contract for a SummaryPlantationPropositionBundle paired with a Boolean, with
 * a separate call that hands the view plantations to display.
 */
package com.talnetro.android_app.presentation.view.market;

import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.market.SummaryPlantationPropositionBundle;

public interface MarketPlantationsView extends MvpViewLUE<SummaryPlantationPropositionBundle,
        Boolean> {
    void showPlantations(SummaryPlantationPropositionBundle bundle);
}
