/*
 * Returned by ApplicationComponent.createCustomerMainParamsComponent, yet it injects
 * GeneralCustomerFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.profile.GeneralCustomerFragment;

public interface CustomerMainParamsComponent {

    void injectGeneralCustomerFragment(GeneralCustomerFragment generalCustomerFragment);
}
