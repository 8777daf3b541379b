/*
 * Shows an employee's parameters, which are handed in at construction, and saves or removes that
 * employee's binding. showLoading makes no request and shows the given parameters or an error.
 * saveEmployee builds a DEmployeeChanges, sending every field for a new employee (employee is
 * null). For an existing employee, each field is null when it matches the original. The changes
 * are validated synchronously before profileService is called. saveAction and removeAction carry
 * progress, success and failure to the view while it is attached.
 */
package com.talnetro.android_app.presentation.presenter.profile;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.profile.TEmployeeParameters;
import com.talnetro.android_app.data.network.model.profile.TPost;
import com.talnetro.android_app.data.network.model.profile.TReport;
import com.talnetro.android_app.domain.model.profile.DContact;
import com.talnetro.android_app.domain.model.profile.DEmployee;
import com.talnetro.android_app.domain.model.profile.DEmployeeChanges;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.validation.EmployeeChangesValidation;
import com.talnetro.android_app.domain.validation.Validator;
import com.talnetro.android_app.presentation.common.ActionPerformingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.view.profile.EmployeeDetailsView;

import java.util.Map;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import timber.log.Timber;

@SuppressLint("CheckResult")
public class EmployeeDetailsPresenter extends MvpPresenterLUE<TEmployeeParameters, Boolean,
        EmployeeDetailsView> {
    private final ProfileService profileService;
    private final RxSchedulers schedulers;
    private final int employeeId;
    private final DEmployee employee;
    private final TEmployeeParameters parameters;
    private final EmployeeChangesValidation validation;
    private final ActionPerformingBundle<Throwable> saveAction;
    private final ActionPerformingBundle<Throwable> removeAction;

    public EmployeeDetailsPresenter(
            int employeeId,
            DEmployee employee,
            TEmployeeParameters parameters,
            ProfileService profileService,
            RxSchedulers schedulers,
            EmployeeChangesValidation validation
    ) {
        this.employeeId = employeeId;
        this.profileService = profileService;
        this.schedulers = schedulers;
        this.employee = employee;
        this.parameters = parameters;
        this.validation = validation;
        saveAction = new ActionPerformingBundle<>();
        removeAction = new ActionPerformingBundle<>();
    }

    private void onEmployeeSaved() {
        Timber.d("Employee successfully saved.");
        saveAction.notifySuccess();
    }

    private void onEmployeeSaveError(Throwable throwable) {
        Timber.e(throwable, "Error while saving employee.");
        saveAction.notifyError(throwable);
    }

    /**
     * Keeps only contact-map entries that have a value.
     */
    private static boolean isPresentEntry(Map.Entry<Integer, DContact> e) {
        return e.getValue() != null;
    }

    private static boolean isPresentContactEntry(Map.Entry<Integer, String> e) {
        return e.getValue() != null;
    }

    /**
     * The map key becomes the first argument of DContact and the entered text its value.
     */
    private static DContact toContact(Map.Entry<Integer, String> e) {
        return new DContact(e.getKey(), e.getValue());
    }

    private void showSaveFailure(@SuppressWarnings("unused") Throwable throwable) {
        view.showSaveError();
    }

    private void showRemoveFailure(Throwable throwable) {
        view.showSaveError();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Both actions share view::showSaving for progress and end in showSaveError on failure.
        saveAction.attach(view::showSaved, this::showSaveFailure, view::showSaving);
        removeAction.attach(view::showDeleted, this::showRemoveFailure, view::showSaving);
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        saveAction.detach();
        removeAction.detach();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Parameters come only from the constructor, so a null value is shown as an error.
        if (this.parameters != null) {
            setContent(parameters);
        } else {
            setError(true);
        }
    }

    /**
     * Collected into a set, so equal contacts under different keys collapse into one.
     */
    private Set<DContact> collectContacts(Map<Integer,DContact> byType) {
        return StreamSupport.stream(byType.entrySet())
                .filter(EmployeeDetailsPresenter::isPresentEntry)
                .map(Map.Entry::getValue)
                .collect(Collectors.toSet());
    }

    private Set<DContact> collectContactsByValue(Map<Integer,String> byType) {
        return StreamSupport.stream(byType.entrySet())
                .filter(EmployeeDetailsPresenter::isPresentContactEntry)
                .map(EmployeeDetailsPresenter::toContact)
                .collect(Collectors.toSet());
    }

    private String changedValueOrNull(String original, String changed) {
        return TextUtils.equals(original, changed) ? null : changed;
    }

    /**
     * Two sets of the same size where one contains the other hold the same ids. For example, {1,2}
     * against {2,1} gives null, and {1,2} against {1,3} gives {1,3}.
     */
    private Set<Integer> changedIdsOrNull(Set<Integer> original, Set<Integer> changed) {
        if (original.size() == changed.size() && original.containsAll(changed)) {
            return null;
        } else {
            return changed;
        }
    }

    /**
     * Uses the same set-equality test as changedIdsOrNull, relying on DContact equality.
     */
    private Set<DContact> changedContactsOrNull(Set<DContact> original, Set<DContact> changed) {
        if (original.size() == changed.size() && original.containsAll(changed)) {
            return null;
        } else {
            return changed;
        }
    }

    /**
     * contacts may hold null values, which are dropped. allowedPostIds and allowedReportIds must
     * be non-null, since changedIdsOrNull reads their size.
     */
    public void saveEmployee(String employeeName, Map<Integer, String> contacts, Set<Integer> allowedPostIds,
                             Set<Integer> allowedReportIds) {
        Set<DContact> allowedContacts = collectContactsByValue(contacts);
        boolean isNew = this.employee == null;
        final DEmployeeChanges changes;

        if (isNew) {
            changes = new DEmployeeChanges(
                    employeeName,
                    allowedContacts,
                    allowedPostIds,
                    allowedReportIds
            );
        } else {
            // Original ids are taken from the employee's report and post lists so they can be
            // compared as sets with the edited ids.
            Set<Integer> originalReportIds = StreamSupport.stream(employee.reports)
                    .map(EmployeeDetailsPresenter::reportId)
                    .collect(Collectors.toSet());
            Set<Integer> originalPostIds = StreamSupport.stream(employee.posts)
                    .map(EmployeeDetailsPresenter::postId)
                    .collect(Collectors.toSet());
            changes = new DEmployeeChanges(
                    changedValueOrNull(employee.name, employeeName),
                    changedContactsOrNull(collectContacts(employee.contacts), allowedContacts),
                    changedIdsOrNull(originalPostIds, allowedPostIds),
                    changedIdsOrNull(originalReportIds, allowedReportIds)
            );
        }

        Validator<DEmployeeChanges> validator = this.validation.validateChanges(changes, isNew).blockingFirst();

        if (validator.isValid()) {
            saveAction.notifyInProgress();
            // employeeId is the presenter's id. The second argument is null for a new employee and
            // the employee's own id otherwise.
            profileService.updateEmployee(employeeId, isNew ? null : employee.employeeId, changes)
                    .subscribeOn(schedulers.ioThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe(this::onEmployeeSaved, this::onEmployeeSaveError);
        } else {
            view.setAllowedUsers(validator.getErrors());
        }
    }

    private static Integer reportId(TReport professional) {
        return professional.id;
    }

    private static Integer postId(TPost post) {
        return post.id;
    }

    private void onEmployeeRemoved() {
        Timber.d("Employee successfully removed.");
        removeAction.notifySuccess();
    }

    private void onEmployeeRemoveError(Throwable e) {
        Timber.e(e, "Error while removing employee.");
        removeAction.notifyError(e);

    }

    public void removeEmployee() {
        // In-progress is raised first, so a missing employee still shows as a removal failure in
        // the view.
        removeAction.notifyInProgress();
        if (employee == null) {
            removeAction.notifyError(new IllegalStateException("Removing not existing employee."));
            return;
        }
        profileService.deleteUserBinding(employeeId, employee.employeeId)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onEmployeeRemoved, this::onEmployeeRemoveError);
    }
}
