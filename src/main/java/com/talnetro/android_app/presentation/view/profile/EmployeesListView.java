/*
 * View contract for the employees list that receives a DEmployeesBundle or a Throwable and adds
 * delete progress and result callbacks.
 */
package com.talnetro.android_app.presentation.view.profile;

import com.talnetro.android_app.domain.model.profile.DEmployeesBundle;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

public interface EmployeesListView extends MvpViewLUE<DEmployeesBundle, Throwable> {
	void onEmployeeDeleted(final DEmployeesBundle bundle);

	void showLoadingDialog();

	void onDeleteFailed(boolean employeeExists);
}
