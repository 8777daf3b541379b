/*
 * Contract for a plantation search screen: the presenter shows the result list, an empty state or
 * search progress, and MvpViewLUE is typed with the search parameters and Boolean.
 */
package com.talnetro.android_app.presentation.view.plantations;

import com.talnetro.android_app.data.network.model.catalogs.TPlantation;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.plantations.PlantationSearchParameters;

import java.util.List;

public interface PlantationSearchView extends MvpViewLUE<PlantationSearchParameters, Boolean> {
    void showPlantations(List<TPlantation> plantations);
    void showEmptyState();
    void showSearchProgress();
}
