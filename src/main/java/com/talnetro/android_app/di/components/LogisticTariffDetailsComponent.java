/*
 * Declares a single injection entry point that accepts a LogisticTariffDetailsFragment from the
 * logistic package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.logistic.LogisticTariffDetailsFragment;

/**
 * Returned by createLogisticTariffDetailsComponent.
 */
public interface LogisticTariffDetailsComponent {
    void injectLogisticTariffDetailsFragment(LogisticTariffDetailsFragment logisticTariffDetailsFragment);
}
