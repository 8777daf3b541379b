/*
 * Declares a single injection entry point that accepts a LogisticTariffsFragment from the logistic
 * package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.logistic.LogisticTariffsFragment;

/**
 * Returned by createLogisticTariffsComponent.
 */
public interface LogisticTariffsComponent {
    void injectLogisticTariffsFragment(LogisticTariffsFragment logisticTariffsFragment);
}
