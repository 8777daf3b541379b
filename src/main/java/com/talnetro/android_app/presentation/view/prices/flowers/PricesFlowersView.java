/*
 * View contract for a flower sorts screen that receives a FlowerSortBundle or a TApiError and
 * exposes a flowers count.
 */
package com.talnetro.android_app.presentation.view.prices.flowers;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.prices.FlowerSortBundle;

public interface PricesFlowersView extends MvpViewLUE<FlowerSortBundle, TApiError> {
    Integer getFlowersCount();
}
