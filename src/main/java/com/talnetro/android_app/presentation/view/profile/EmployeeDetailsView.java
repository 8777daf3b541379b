/*
 * View contract for an employee details screen that receives TEmployeeParameters with a Boolean
 * error type and adds callbacks for saving, deleting and validation messages.
 */
package com.talnetro.android_app.presentation.view.profile;

import com.talnetro.android_app.data.network.model.profile.TEmployeeParameters;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import java.util.List;

public interface EmployeeDetailsView extends MvpViewLUE<TEmployeeParameters, Boolean> {
	void showSaving();

	void setAllowedUsers(List<Integer> allowedUsers);

	void showSaved();

	void showSaveError();

	void showDeleted();

	void showNameRequired();

	void showEmailInvalid();
}
