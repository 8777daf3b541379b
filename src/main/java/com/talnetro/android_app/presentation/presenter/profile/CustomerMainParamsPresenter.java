/*
 * Loads a customer's general info for the presenter's key and saves edits to the recovery email
 * and phone. observeChanges combines the two text streams and builds a change object that keeps
 * only fields differing from the loaded info. It debounces that object by 500 ms, stores it, and
 * sets whether the view is editable. saveChanges validates the stored object synchronously,
 * submits it, and reports progress through saveAction. general is filled only after a successful
 * load, and until then buildChanges returns the empty object it is given.
 */
package com.talnetro.android_app.presentation.presenter.profile;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.profile.TGeneralInfoCustomer;
import com.talnetro.android_app.data.network.model.profile.TMainParamsChangesCustomer;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.validation.ProfileCustomerMainParamsChangesValidation;
import com.talnetro.android_app.domain.validation.Validator;
import com.talnetro.android_app.presentation.common.ActionPerformingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenterLUEK;
import com.talnetro.android_app.presentation.view.profile.CustomerMainParamsView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@SuppressLint("CheckResult")
public class CustomerMainParamsPresenter extends MvpPresenterLUEK<TGeneralInfoCustomer, Throwable, Integer,
        CustomerMainParamsView> {
    private TGeneralInfoCustomer.General general;

    private final ProfileService profileService;
    private final RxSchedulers schedulers;
    private final ProfileCustomerMainParamsChangesValidation validation;
    private ActionPerformingBundle<Throwable> saveAction;
    private TMainParamsChangesCustomer changes = new TMainParamsChangesCustomer();

    /**
     * Holds the live combineLatest pipeline, so a second observeChanges call or a detach can
     * dispose it.
     */
    private Disposable paramsSubscription;

    public CustomerMainParamsPresenter(ProfileService profileService, RxSchedulers schedulers,
                                       ProfileCustomerMainParamsChangesValidation validation) {
        this.profileService = profileService;
        this.schedulers = schedulers;
        this.validation = validation;
        saveAction = new ActionPerformingBundle<>();
    }

    private String emptyIfUnchanged(String original, String current) {
        // Returns null, not an empty string, when the value is unchanged. TextUtils.equals also
        // treats two nulls as equal, so null to null counts as unchanged.
        return TextUtils.equals(original, current) ? null : current;
    }

    private void onMainParamsLoaded(TGeneralInfoCustomer main) {
        Timber.d("Main params successfully loaded.");
        this.general = main.general;
        setContent(main);
    }

    private void onMainParamsLoadError(Throwable e) {
        Timber.e(e, "Error occurs while loading main params.");
        setError(e);
    }

    /**
     * Receives any items the update call emits. Success is reported from the completion callback
     * instead.
     */
    private static void ignoreResult(@SuppressWarnings("unused") Void unused) {

    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Binds the view callbacks: hideProgress on success, showLoadFailure on error, and
        // showEmpty while in progress.
        saveAction.attach(view::hideProgress, this::showLoadFailure, view::showEmpty);
    }

    private void showLoadFailure(Throwable throwable) {
        view.showContent();
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        saveAction.detach();

        if (paramsSubscription != null) {
            paramsSubscription.dispose();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // No request is made without a key.
        if (key == null) {
            return;
        }

        profileService.getCustomerGeneralInfo(key)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onMainParamsLoaded, this::onMainParamsLoadError);
    }

    public void saveChanges() {
        if (key == null) {
            return;
        }

        // Validates the latest changes stored by updateSaveButton, none before the first.
        Validator<TMainParamsChangesCustomer> validator = validation.validate(changes).blockingFirst();

        if (validator.isValid()) {
            saveAction.notifyInProgress();
            profileService.updateCustomerMainParams(key, validator.requireValid())
                    .subscribeOn(schedulers.ioThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe(CustomerMainParamsPresenter::ignoreResult, this::onSaveError, this::onSaveComplete);
        } else {
            // Validation errors go to the view, and nothing is sent.
            view.setAllowedIds(validator.getErrors());
        }
    }

    private void onSaveError(Throwable e) {
        saveAction.notifyError(e);
    }

    private void onSaveComplete() {
        saveAction.notifySuccess();
    }

    private TMainParamsChangesCustomer buildChanges(TMainParamsChangesCustomer changes, String email, String phone) {
        if (general == null) {
            return changes;
        }

        return new TMainParamsChangesCustomer(emptyIfUnchanged(general.recoveryEmail, email.trim()),
                emptyIfUnchanged(general.recoveryPhone, phone.trim()));
    }

    private void updateSaveButton(TMainParamsChangesCustomer changes) {
        this.changes = changes;
        // Editing is enabled only when at least one field differs from the loaded values.
        view.setEditable(!changes.isEmpty);
    }

    public void observeChanges(Observable<String> emailChanges, Observable<String> phoneChanges) {
        if (paramsSubscription != null) {
            paramsSubscription.dispose();
        }

        TMainParamsChangesCustomer emptyChanges = new TMainParamsChangesCustomer();
        // combineLatest emits only after both streams have emitted once. debounce then passes a
        // value only after 500 ms without a newer one, so fast typing produces a single update.
        paramsSubscription = Observable.combineLatest(
                emailChanges,
                phoneChanges,
                (email, phone) -> buildChanges(emptyChanges, email, phone)
        )
        .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::updateSaveButton);
    }
}
