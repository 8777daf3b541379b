/*
 * Returned by ApplicationComponent.createEmployeesListComponent; its single method injects
 * EmployeesListFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.profile.EmployeesListFragment;

public interface EmployeesListComponent {

    void injectEmployeesListFragment(EmployeesListFragment employeesListFragment);
}
