/*
 * Declares the view contract for a single proposition screen. It covers loading and showing a
 * PropositionBundle, setting its favorite state, and an order flow with pending, result and error
 * calls. Load, action and order failures each arrive through their own TApiError method. A caller
 * reads the current PropositionFilter back from the view through getFilter.
 */
package com.talnetro.android_app.presentation.view.market;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.domain.model.market.DOrder;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.market.PropositionBundle;
import com.talnetro.android_app.presentation.model.market.PropositionFilter;

public interface MarketPropositionDetailsView extends MvpViewLUE<PropositionBundle, Boolean> {

    PropositionFilter getFilter();

    void hideProgress();

    void showLoadError(TApiError err);

    void hideContent();

    void showProposition(PropositionBundle proposition);

    void setFavoriteState(boolean isFavorite);

    void showContent();

    void showOrderPending();

    void showOrder(DOrder order);

    void showActionError(TApiError apiError);

    void hideOrderPending();

    void showOrderError(TApiError err);
}
