/*
 * View contract for the embargo screen that the presenter calls. It extends ConflictEmbargoView,
 * typed with EmbargoBundle content, Embargo items and Void error details, and adds a
 * loading-started signal and a request to open sort or plantation details.
 */
package com.talnetro.android_app.presentation.view.preferences;

import androidx.core.util.Pair;

import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort;
import com.talnetro.android_app.data.network.model.catalogs.TPlantation;
import com.talnetro.android_app.presentation.model.preferences.Embargo;
import com.talnetro.android_app.presentation.model.preferences.EmbargoBundle;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoView;

public interface EmbargoView extends ConflictEmbargoView<EmbargoBundle, Embargo, Void> {
    void onLoadingStarted();
    void openDetails(Pair<TFlowerSort, TPlantation> pair);
}
