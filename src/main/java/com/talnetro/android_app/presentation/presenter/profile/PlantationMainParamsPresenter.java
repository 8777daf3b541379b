/*
 * Loads a plantation's general info together with its general managers, and tracks edits to the
 * url, address and markets fields so they can be saved. After loading, the general section is
 * cached so later field values can be compared against it. bindChangeStreams combines the three
 * text streams and turns each combination into a change object holding only the edited fields.
 * After a 500 ms pause it stores that object in pendingChanges. save validates pendingChanges and,
 * if it is valid, sends it to the profile service, reporting progress and outcome through
 * saveAction to the view's dialog callbacks.
 */
package com.talnetro.android_app.presentation.presenter.profile;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.general.TGeneralManager;
import com.talnetro.android_app.data.network.model.profile.TGeneralInfoPlantation;
import com.talnetro.android_app.data.network.model.profile.TMainParamsChangesPlantation;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.validation.ProfilePlantationMainParamsChangesValidation;
import com.talnetro.android_app.domain.validation.Validator;
import com.talnetro.android_app.presentation.common.ActionPerformingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenterLUEK;
import com.talnetro.android_app.presentation.view.profile.PlantationMainParamsView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@SuppressLint({"CheckResult"})
public class PlantationMainParamsPresenter
        extends MvpPresenterLUEK<Pair<TGeneralInfoPlantation, List<TGeneralManager>>, Throwable, Integer, PlantationMainParamsView> {

    private final ProfileService profileService;
    private final RxSchedulers rxSchedulers;
    private final ProfilePlantationMainParamsChangesValidation validation;
    private ActionPerformingBundle<Throwable> saveAction;
    private Disposable changesDisposable;

    // Last loaded general section; it stays null until loading succeeds, and while it is null
    // buildChanges reports no edits.
    private TGeneralInfoPlantation.General general;
    private TMainParamsChangesPlantation pendingChanges = new TMainParamsChangesPlantation();

    public PlantationMainParamsPresenter(ProfileService profileService,
                                         RxSchedulers rxSchedulers,
                                         ProfilePlantationMainParamsChangesValidation validation) {
        this.profileService = profileService;
        this.rxSchedulers = rxSchedulers;
        this.validation = validation;
        saveAction = new ActionPerformingBundle<>();
    }

    private String changedValueOrNull(String oldValue, String newValue) {
        // Returns null when the value is unchanged, so that field is left out of the change;
        // TextUtils.equals counts two nulls as equal. For example, old "a" and new "a" give null,
        // while old "a" and new "b" give "b".
        return TextUtils.equals(oldValue, newValue) ? null : newValue;
    }

    private void onMainParamsLoaded(Pair<TGeneralInfoPlantation, List<TGeneralManager>> data) {
        Timber.d("Main params successfully loaded.");
        general = data.first != null ? data.first.general : null;
        setContent(data);
    }

    private void onMainParamsLoadError(Throwable throwable) {
        Timber.e(throwable, "Error occurs while loading main params.");
        setError(throwable);
    }

    // No-op item handler; success is reported from onSaveComplete once the update completes.
    private static void onSaveSuccess(Void aVoid) {}

    private void onSaveError(Throwable throwable) {
        saveAction.notifyError(throwable);
    }

    private void onSaveComplete() {
        saveAction.notifySuccess();
    }

    private TMainParamsChangesPlantation buildChanges(TMainParamsChangesPlantation result,
                                                      String url, String address, String markets) {
        // Before general is loaded, the shared empty object created in bindChangeStreams is
        // returned unchanged.
        if (general == null) return result;

        // Values are trimmed before comparing, so a field that only gained surrounding spaces
        // counts as unchanged: stored "x" and typed " x " give null for that field.
        return new TMainParamsChangesPlantation(
                changedValueOrNull(general.url, url.trim()),
                changedValueOrNull(general.address, address.trim()),
                changedValueOrNull(general.markets, markets.trim())
        );
    }

    private void onChangesChecked(TMainParamsChangesPlantation data) {
        pendingChanges = data;
        // Each debounced change replaces the previous one wholesale, so a field edited back to its
        // loaded value drops out again.
        view.setLoading(!data.isEmpty);
    }

    private void onValidationError(Throwable throwable) {
        // Used as saveAction's error callback, so a failed save closes the dialog through
        // onDialogCancelled; the throwable is ignored here.
        view.onDialogCancelled();
    }

    public void save() {
        Integer plantationId = key;
        if (plantationId == null) {
            return;
        }

        // pendingChanges holds the last debounced result and no changes until the first one arrives.
        Validator<TMainParamsChangesPlantation> validator = validation
                .validate(pendingChanges).blockingFirst();

        // blockingFirst above waits on the calling thread for the validation's first emission
        // before this check runs.
        if (validator.isValid()) {
            saveAction.notifyInProgress();
            // Completion, not an emitted item, triggers notifySuccess; an error goes to
            // notifyError and from there to onValidationError.
            profileService.updatePlantationMainParams(plantationId, pendingChanges)
                    .subscribeOn(rxSchedulers.ioThread())
                    .observeOn(rxSchedulers.mainThread())
                    .subscribe(PlantationMainParamsPresenter::onSaveSuccess, this::onSaveError, this::onSaveComplete);
        } else {
            view.showValidationErrors(validator.getErrors());
        }

    }

    public void bindChangeStreams(Observable<String> urlChanges,
                                  Observable<String> addressChanges,
                                  Observable<String> marketsChanges) {
        // Disposing any earlier subscription first keeps only one set of streams feeding
        // pendingChanges after a rebind.
        if (changesDisposable != null) changesDisposable.dispose();
        TMainParamsChangesPlantation changes = new TMainParamsChangesPlantation();

        // combineLatest emits nothing until all three streams have emitted once. debounce then
        // passes on only a combination followed by 500 ms with no newer one: typing five
        // characters 100 ms apart yields a single update 500 ms after the last key.
        changesDisposable = Observable.combineLatest(
                urlChanges,
                addressChanges,
                marketsChanges,
                (url, address, markets) -> buildChanges(changes, url, address, markets))
                .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChangesChecked);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Success maps to onDialogConfirmed, failure to onValidationError and progress to
        // showUncancelableDialog.
        saveAction.attach(
                view::onDialogConfirmed,
                this::onValidationError,
                view::showUncancelableDialog);
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        saveAction.detach();
        // The change subscription ends with the view, so bindChangeStreams has to be called again
        // after re-attaching.
        if (changesDisposable != null) changesDisposable.dispose();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        Integer plantationId = key;
        if (plantationId == null) {
            return;
        }
        // zip pairs the first info item with the first managers item, so content is set only once
        // both sources emit; an error from either goes to onMainParamsLoadError.
        Flowable.zip(
                this.profileService.getPlantationGeneralInfo(plantationId),
                this.profileService.getGeneralManagers(key),
                Pair::new
        ).subscribeOn(rxSchedulers.ioThread())
                .observeOn(rxSchedulers.mainThread())
                .subscribe(this::onMainParamsLoaded, this::onMainParamsLoadError);
    }
}
