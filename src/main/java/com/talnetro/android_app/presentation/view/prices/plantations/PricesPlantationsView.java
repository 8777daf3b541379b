/*
 * View contract for a plantations screen that receives a PlantationBundle or a TApiError and
 * exposes a plantations count.
 */
package com.talnetro.android_app.presentation.view.prices.plantations;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.prices.PlantationBundle;

public interface PricesPlantationsView extends MvpViewLUE<PlantationBundle, TApiError> {
    Integer getPlantationsCount();
}
