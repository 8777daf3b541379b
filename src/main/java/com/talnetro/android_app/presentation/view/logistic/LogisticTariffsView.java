/*
 * View contract for a tariff-list screen, built on MvpViewLUE typed with DLogisticTariffsBundle
 * and Boolean, with show, hide and empty-state callbacks.
 */
package com.talnetro.android_app.presentation.view.logistic;

import com.talnetro.android_app.domain.model.logistic.DLogisticTariffsBundle;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

public interface LogisticTariffsView extends MvpViewLUE<DLogisticTariffsBundle, Boolean> {
    void showTariffs(final DLogisticTariffsBundle data);
    void hideTariffs();

    void showEmpty();
}
