/*
 * Presents a plantation's employees list. showLoading fetches the bundle for the plantation id in
 * key and the current locale's language id on the io scheduler, then hands it to setContent or
 * setError on the main thread. updateEmployee sends a change for one employee and chains a fresh
 * bundle fetch, so a single success callback carries the reloaded list. Progress, success and
 * failure of that update go through employeeAction, which reaches the view only between
 * onViewAttached and onViewDetached.
 */
package com.talnetro.android_app.presentation.presenter.profile;

import android.annotation.SuppressLint;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.general.TLanguages;
import com.talnetro.android_app.domain.model.profile.DEmployee;
import com.talnetro.android_app.domain.model.profile.DEmployeeChanges;
import com.talnetro.android_app.domain.model.profile.DEmployeesBundle;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenterLUEK;
import com.talnetro.android_app.presentation.view.profile.EmployeesListView;

import java.util.HashSet;

import timber.log.Timber;

public class EmployeesListPresenter extends MvpPresenterLUEK<DEmployeesBundle,
        Throwable, Integer, EmployeesListView> {

    private final ProfileService profileService;
    private final RxSchedulers rxSchedulers;
    private final CurrentUser currentUser;
    /**
     * Relays update progress and outcome to the view callbacks registered in onViewAttached;
     * detach in onViewDetached unhooks them again.
     */
    private final ActionWithResultPerformingBundle<DEmployeesBundle, Boolean> employeeAction;

    public EmployeesListPresenter(ProfileService profileService,
                                  RxSchedulers rxSchedulers,
                                  CurrentUser currentUser) {
        this.profileService = profileService;
        this.rxSchedulers = rxSchedulers;
        this.currentUser = currentUser;
        employeeAction = new ActionWithResultPerformingBundle<>();
    }

    private void onEmployeeUpdated(DEmployeesBundle employees) {
        Timber.d("Employee successfully updated.");
        employeeAction.notifySuccess(employees);
    }

    private void onEmployeeUpdateError(Throwable throwable) {
        Timber.e(throwable, "Error while editing employee.");
        // Only a true flag is passed on; the throwable itself is logged here and not forwarded to
        // the view.
        employeeAction.notifyError(true);
    }

    private void onEmployeesLoaded(DEmployeesBundle employeesBundle) {
        Timber.d("Employees list successfully loaded.");
        setContent(employeesBundle);
    }

    private void onEmployeesLoadError(Throwable throwable) {
        Timber.e(throwable, "Error while loading employees list.");
        setError(throwable);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Success goes to onEmployeeDeleted, failure to onDeleteFailed and progress to
        // showLoadingDialog.
        employeeAction.attach(
                view::onEmployeeDeleted,
                view::onDeleteFailed,
                view::showLoadingDialog);
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        employeeAction.detach();
    }

    @SuppressLint("CheckResult")
    @Override
    public void showLoading() {
        super.showLoading();
        Integer plantationId = key;
        // Without a plantation id no request is made, so neither content nor an error is set.
        if (plantationId == null) {
            return;
        }
        profileService.getEmployeesBundle(plantationId,
                TLanguages.getLangIdForCurLocale(currentUser.getCurrentLocale()))
                .subscribeOn(rxSchedulers.ioThread())
                .observeOn(rxSchedulers.mainThread())
                .subscribe(this::onEmployeesLoaded, this::onEmployeesLoadError);
    }

    @SuppressLint("CheckResult")
    public void updateEmployee(DEmployee employee) {
        // A null employee reports failure at once without calling the service.
        if (employee == null || currentUser == null) {
            employeeAction.notifyError(true);
            return;
        }

        // Progress is signalled before subscribing, so showLoadingDialog runs while the io work is
        // pending.
        employeeAction.notifyInProgress();

        // The list is reloaded once the update completes.
        profileService.updateEmployee(key, employee.employeeId,
                        new DEmployeeChanges(null, null, null, new HashSet<>()))
                .subscribeOn(rxSchedulers.ioThread())
                .observeOn(rxSchedulers.ioThread())
                .andThen(profileService.getEmployeesBundle(key,
                        TLanguages.getLangIdForCurLocale(currentUser.getCurrentLocale())))
                .observeOn(rxSchedulers.mainThread())
                .subscribe(this::onEmployeeUpdated, this::onEmployeeUpdateError);
    }
}
