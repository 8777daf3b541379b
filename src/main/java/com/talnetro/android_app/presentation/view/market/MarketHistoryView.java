/*
 * Declares the view contract for offer history, which either shows a DOfferHistoryBundle, shows an
 * empty state, or shows a TApiError.
 */
package com.talnetro.android_app.presentation.view.market;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.domain.model.market.DOfferHistoryBundle;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

public interface MarketHistoryView extends MvpViewLUE<DOfferHistoryBundle, Boolean> {
    void showOffers(DOfferHistoryBundle offers);

    void showEmptyState();

    void showError(TApiError err);
}
