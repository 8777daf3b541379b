/*
 * View contract for a tariff-details screen, built on MvpViewLUE typed with DTariffDetailsBundle
 * and Boolean, with show, hide and error callbacks.
 */
package com.talnetro.android_app.presentation.view.logistic;

import com.talnetro.android_app.domain.model.logistic.DTariffDetailsBundle;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

public interface LogisticTariffDetailsView extends MvpViewLUE<DTariffDetailsBundle, Boolean> {
    void showTariffDetails(final DTariffDetailsBundle data);
    void hideTariffDetails();

    void showTariffDetailsError();
}
