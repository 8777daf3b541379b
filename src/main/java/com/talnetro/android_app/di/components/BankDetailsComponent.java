/*
 * Returned by ApplicationComponent.createBankDetailsComponent; its single method injects
 * BankDetailsFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.profile.BankDetailsFragment;

public interface BankDetailsComponent {
    void injectBankDetailsFragment(BankDetailsFragment bankDetailsFragment);

}
