package com.talnetro.android_app.presentation.view.profile;

/**
 * EmployeesListFragment implements this, and both of its callbacks call presenter.showLoading().
 */
interface EmployeeDetailsDialog$Listener {
	void onDetailsCancelled();

	void onDetailsSaved();
}
