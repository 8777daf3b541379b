/*
 * View contract for a plantation details screen that receives a PlantationDetailsBundle or a
 * TApiError and exposes a plantation id and details index.
 */
package com.talnetro.android_app.presentation.view.prices.plantations;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.prices.PlantationDetailsBundle;

public interface PricesPlantationDetailsView extends MvpViewLUE<PlantationDetailsBundle, TApiError> {
    Integer getPlantationId();
    Integer getDetailsIndex();
}
