/*
 * Returned by ApplicationComponent.createEmployeeDetailsComponent; its single method injects
 * EmployeeDetailsFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.profile.EmployeeDetailsFragment;

public interface EmployeeDetailsComponent {

    void injectEmployeeDetailsFragment(EmployeeDetailsFragment employeeDetailsFragment);
}
