package com.talnetro.android_app.presentation.view.market;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.domain.model.market.DOfferBundle1;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

public interface MarketHistoryView extends MvpViewLUE<DOfferBundle1, Boolean> {
    void showOffers(DOfferBundle1 offers);

    /**
     * Takes no bundle, so it is a separate call from showOffers for the empty case.
     */
    void showEmptyState();

    void showError(TApiError err);
}
