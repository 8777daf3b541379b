/*
 * Declares the view contract for a PropositionSemiBundle, with calls to show propositions, switch
 * the empty view's visibility, or show an empty state.
 */
package com.talnetro.android_app.presentation.view.market;

import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.market.PropositionSemiBundle;

public interface MarketPropositionsView extends MvpViewLUE<PropositionSemiBundle, Boolean> {
    void showPropositions(PropositionSemiBundle propositions);

    void setEmptyVisible(boolean isVisible);

    void showEmptyState();
}
