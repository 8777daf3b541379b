package com.talnetro.android_app.presentation.view.profile;

public interface EmployeeDetailsDialog {

    /**
     * EmployeesListFragment implements this, and both of its callbacks call presenter.showLoading().
     */
    interface Listener {
        void onDetailsCancelled();

        void onDetailsSaved();
    }
}
