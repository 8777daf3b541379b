/*
 * View contract for a flower sort details screen that receives a FlowerSortDetailsBundle or a
 * TApiError and exposes the flower and sort ids.
 */
package com.talnetro.android_app.presentation.view.prices.flowers;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.prices.FlowerSortDetailsBundle;

public interface PricesFlowerDetailsView extends MvpViewLUE<FlowerSortDetailsBundle, TApiError> {
    Integer getFlowerId();
    Integer getSortId();
}
