/*
 * Contract for the plantation list screen: it shows plantations and list progress and hides
 * loading, and its MvpViewLUE is typed with CountryBundle and Boolean.
 */
package com.talnetro.android_app.presentation.view.plantations;

import com.talnetro.android_app.data.network.model.catalogs.TPlantation;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.catalogs.CountryBundle;

import java.util.List;

public interface PlantationsView extends MvpViewLUE<CountryBundle, Boolean> {
    void showPlantations(List<TPlantation> plantations);

    void showListProgress();

    void hideLoading();
}
