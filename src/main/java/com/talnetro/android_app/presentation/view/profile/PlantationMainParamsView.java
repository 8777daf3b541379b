/*
 * Callbacks the plantation presenter drives. Content arrives as a pair of general info and a
 * manager list and errors as a Throwable, alongside validation codes, dialog steps and a loading
 * toggle.
 */
package com.talnetro.android_app.presentation.view.profile;

import androidx.core.util.Pair;

import com.talnetro.android_app.data.network.model.general.TGeneralManager;
import com.talnetro.android_app.data.network.model.profile.TGeneralInfoPlantation;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import java.util.List;

public interface PlantationMainParamsView extends MvpViewLUE<Pair<TGeneralInfoPlantation, List<TGeneralManager>>, Throwable> {

    void showValidationErrors(List<Integer> validationErrors);

    void onDialogConfirmed();

    void showUncancelableDialog();

    void onDialogCancelled();

    void setLoading(boolean value);

}
