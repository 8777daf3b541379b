/*
 * Drives the claim details screen. It loads the claim subjects and, unless the claim is new, the
 * stored claim or local draft. It then lets the user save a local draft, save or send the claim to
 * the server, or delete it. Every write first calls buildChanges, which reads the form values from
 * the view and validates them for the requested state. Server outcomes reach the view through
 * three action bundles whose callbacks follow view attachment. Successful writes update editState,
 * claimId and draftId, so later calls target the same claim or draft.
 */
package com.talnetro.android_app.presentation.presenter.claims;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.documents.TClaimDetails;
import com.talnetro.android_app.data.network.model.documents.TClaimSubject;
import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.general.TApiErrorType;
import com.talnetro.android_app.data.network.model.general.TApiErrorUtilsKt;
import com.talnetro.android_app.data.network.model.general.TClaimEditingData;
import com.talnetro.android_app.data.network.model.general.TLanguages;
import com.talnetro.android_app.domain.model.documents.DClaimChanges;
import com.talnetro.android_app.domain.model.documents.DClaimDetails;
import com.talnetro.android_app.domain.model.documents.DClaimEditingResult;
import com.talnetro.android_app.domain.model.documents.DInvoice;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.domain.utils.BigDecimalUtils;
import com.talnetro.android_app.presentation.common.ActionPerformingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.model.documents.ClaimEditingError;
import com.talnetro.android_app.presentation.model.documents.ClaimValidationError;
import com.talnetro.android_app.presentation.view.claims.ClaimDetailsView;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import java8.util.Optional;
import java8.util.function.Function;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import timber.log.Timber;

@SuppressLint("CheckResult")
public class ClaimDetailsPresenter
        extends MvpPresenterLUE<Pair<List<TClaimSubject>, DClaimDetails>, Boolean, ClaimDetailsView> {

    private final RxSchedulers schedulers;
    private final CurrentUser currentUser;
    private final DocumentsService documentsService;

    // -1 for a new claim, 1 for a local draft
    private int editState;
    /**
     * For a new claim these come from the constructor; otherwise the loaded details replace them.
     * buildChanges reads both fields.
     */
    private DInvoice invoice;
    private DInvoiceDetails.Head invoiceHead;
    /**
     * Replaced by the id in each successful change result, and passed with later changes and
     * server deletes.
     */
    private Long claimId;
    /**
     * Set when a draft is saved, carried by later draft saves, and used to remove the draft after
     * a successful server change.
     */
    private Long draftId;

    /**
     * There is one bundle per server action, so progress, success and errors of save, send and
     * delete reach separate view callbacks.
     */
    private final ActionPerformingBundle<ClaimEditingError> saveBundle;
    private final ActionPerformingBundle<ClaimEditingError> sendBundle;
    private final ActionPerformingBundle<ClaimEditingError> deleteBundle;

    public ClaimDetailsPresenter(
            RxSchedulers schedulers,
            CurrentUser user,
            DocumentsService documentsService,
            int editState,
            Long claimId,
            Long draftId,
            DInvoice invoice,
            DInvoiceDetails.Head invoiceHead
    ) {
        super();
        this.schedulers = schedulers;
        currentUser = user;
        this.documentsService = documentsService;

        this.editState = editState;
        this.invoice = invoice;
        this.invoiceHead = invoiceHead;
        this.claimId = claimId;
        this.draftId = draftId;

        saveBundle = new ActionPerformingBundle<>();
        sendBundle = new ActionPerformingBundle<>();
        deleteBundle = new ActionPerformingBundle<>();
    }

    /**
     * An invoice row joined with the quantity and amount the user entered for it. Either value may
     * be null, but not both, because toRowValues drops rows that have neither.
     */
    private static class InvoiceRowWithClaimValues {
        public final DInvoiceDetails.Row row;
        public final BigDecimal claimedQuantity;
        public final BigDecimal claimedAmount;

        public InvoiceRowWithClaimValues(DInvoiceDetails.Row row, BigDecimal claimedQuantity, BigDecimal claimedAmount) {
            this.row = row;
            this.claimedQuantity = claimedQuantity;
            this.claimedAmount = claimedAmount;
        }
    }

    /**
     * Returns either changes or a validation error, never both. A subject and at least one filled
     * row are required only when sending (state 3); the row checks and the photo limit apply in
     * every state. Error codes: 1 means no subject, 2 no filled row, 3 an invalid row, 4 too many
     * photos.
     */
    private Pair<DClaimChanges, ClaimValidationError> buildChanges(final int editState) {
        final Integer subjectId = view.getSubjectId();

        // A claim being sent needs a subject
        if (editState == 3 && subjectId == null)
            return new Pair<>(null, new ClaimValidationError(1));

        // Only rows with at least one value entered are kept. For example, in an invoice of three
        // rows where only one has a quantity, a single entry remains.
        final List<InvoiceRowWithClaimValues> invoiceRows = StreamSupport.stream(invoiceHead.rows)
                .map(this::toRowValues)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .collect(Collectors.toList());

        // A claim being sent needs at least one filled row
        if (editState == 3 && invoiceRows.isEmpty())
            return new Pair<>(null, new ClaimValidationError(2));

        // Validate incorrect row values
        final Function<InvoiceRowWithClaimValues, Boolean> rowValidation = ClaimDetailsPresenter::isRowValid;
        // Only the first failing row is attached to the error; any later invalid rows show up on
        // the next attempt.
        final Optional<DInvoiceDetails.Row> invalidRow = StreamSupport.stream(invoiceRows)
                .filter(row -> !rowValidation.apply(row))
                .findFirst()
                .map(ClaimDetailsPresenter::rowOf);
        if (invalidRow.isPresent()) {
            return new Pair<>(null, new ClaimValidationError(3, invalidRow.get()));
        }

        final String comment = view.getComment();
        final List<DClaimDetails.Photo> photos = view.getClaimPhotos();
        // A null photo list passes, while a list longer than the default limit rejects the whole
        // change.
        if (photos != null && photos.size() > DClaimChanges.getDefaultLimit())
            return new Pair<>(null, new ClaimValidationError(4));

        final List<TClaimDetails.Row> rows = StreamSupport.stream(invoiceRows)
                .map(ClaimDetailsPresenter::toClaimRow)
                .collect(Collectors.toList());

        // The user id comes from the invoice head, not from currentUser.
        return new Pair<>(
                new DClaimChanges(
                        editState,
                        invoiceHead.user.id,
                        this.claimId,
                        invoice.id,
                        invoiceHead.id,
                        rows,
                        subjectId,
                        comment,
                        photos
                ), null);
    }

    /**
     * Switches to the local-draft state, so a later delete removes the draft, and stores the
     * returned id for later saves.
     */
    private void onDraftSaved(Long draftId) {
        Timber.d("Claim successfully added claim to local drafts.");
        this.editState = 1;
        this.draftId = draftId;
        view.showDraftSaved();
    }

    private void onDraftSaveError(Throwable throwable) {
        Timber.e(throwable, "Error while adding claim to local drafts. Unknown error.");
        view.showDraftSaveError();
    }

    /**
     * The removal result is only logged. A failure here does not affect the claim change that
     * triggered it.
     */
    private static void onDraftRemoved(DClaimEditingResult ignoredResult) {
        if (ignoredResult.allowed) {
            Timber.d("Local draft successfully removed.");
        } else {
            Timber.d("Error while removing local draft");
        }
    }

    private static void onDraftRemoveError(Throwable throwable) {
        Timber.d("Error while removing local draft");
    }

    /**
     * Runs from the change stream's doOnNext, so it runs for a result before onChangeSuccess.
     * Without a draftId it does nothing. Its own removal is subscribed without schedulers, and its
     * outcome is only logged.
     */
    private void removeLocalDraft(DClaimEditingResult result) {
        if (draftId != null) {
            Timber.d("Removing local draft claim if it exist. Result will be ignored.");
            documentsService.removeClaimDraft(draftId).subscribe(ClaimDetailsPresenter::onDraftRemoved, ClaimDetailsPresenter::onDraftRemoveError);
        }
    }

    /**
     * The submitted state (2 or 3) becomes the presenter state, and the server's claim id replaces
     * the stored one, so a send after a save uses that id.
     */
    private void onChangeSuccess(final int editState, ActionPerformingBundle bundle, DClaimEditingResult result) {
        Timber.d("Claim successfully changed.");
        this.editState = editState;
        this.claimId = result.claimId;
        bundle.notifySuccess();
    }

    private void onChangeError(final ActionPerformingBundle bundle, Throwable throwable) {
        Timber.e(throwable, "Error while changing claim. Unknown error.");
        handleError(throwable, bundle);
    }

    /**
     * Reads both inputs from the view by row id. The result is empty when both are null, which
     * leaves the row out of the claim.
     */
    private Optional<InvoiceRowWithClaimValues> toRowValues(final DInvoiceDetails.Row row) {
        final BigDecimal claimedQuantity = view.getClaimedQuantity(row.id);
        final BigDecimal claimedAmount = view.getClaimedAmount(row.id);
        return Optional.ofNullable(claimedQuantity == null && claimedAmount == null ? null : new InvoiceRowWithClaimValues(row, claimedQuantity, claimedAmount));
    }

    /**
     * Checks the quantity against the row's stem count, then checks quantity and amount against
     * the row amount. The second check is skipped when the first fails.
     */
    private static Boolean isRowValid(final InvoiceRowWithClaimValues info) {
        return DClaimChanges.isPositiveUpTo(
                info.claimedQuantity,
                new BigDecimal(info.row.stems)
        ) && DClaimChanges.isWithinLimit(
                info.claimedQuantity,
                info.claimedAmount,
                info.row.amount
        );
    }

    private static DInvoiceDetails.Row rowOf(final InvoiceRowWithClaimValues info) {
        return info.row;
    }

    /**
     * The unit price is the amount divided by the quantity under the shared MathContext. For
     * example, an amount of 30 for a quantity of 12 gives 2.5.
     */
    private static TClaimDetails.Row toClaimRow(final InvoiceRowWithClaimValues info) {
        return new TClaimDetails.Row(
                info.row.id,
                info.claimedQuantity,
                info.claimedAmount.divide(info.claimedQuantity, BigDecimalUtils.mathContext)
        );
    }

    /**
     * Gives a new claim a Pair with null details, so both loading branches hand onDetailsLoaded
     * the same shape.
     */
    private static Pair pairWithEmptyDetails(final List subjects) {
        return new Pair<>(subjects, null);
    }

    /**
     * Loaded details replace invoice and invoiceHead, so later buildChanges calls use the stored
     * claim's invoice. A new claim keeps the constructor values.
     */
    private void onDetailsLoaded(final Pair pair) {
        Timber.d("Claim details with claim subjects loaded.");
        if (pair.second != null) {
            final DClaimDetails details = (DClaimDetails) pair.second;
            invoice = details.invoice;
            invoiceHead = details.head;
        }

        setContent(pair);
    }

    /**
     * A failure in either request fails the combined stream and shows the error state.
     */
    private void onDetailsError(Throwable throwable) {
        Timber.e(throwable, "Error while loading claim details with claim subjects.");
        setError(true);
    }

    /**
     * Success is reported through deleteBundle, not directly to the view.
     */
    private void onClaimRemoved(DClaimEditingResult ignoredResult) {
        Timber.d("Claim successfully removed.");
        deleteBundle.notifySuccess();
    }

    private void onRemoveError(Throwable throwable) {
        Timber.e(throwable, "Error while removing claim. Unknown error.");
        handleError(throwable, deleteBundle);
    }

    private void onSendInProgress() {
        view.showSendProgress();
    }

    private void onDeleteSuccess() {
        view.showDeleteSuccess();
    }

    private void onDeleteFailed(ClaimEditingError error) {
        view.showDeleteError(error);
    }

    private void onDeleteInProgress() {
        view.showSaveProgress();
    }

    private void onSaveSuccess() {
        view.showSaveSuccess();
    }

    private void onSaveFailed(ClaimEditingError error) {
        view.showSaveError(error);
    }

    private void onSaveInProgress() {
        view.clearPhotos();
    }

    private void onSendSuccess() {
        view.showSendSuccess();
    }

    private void onSendFailed(ClaimEditingError error) {

        view.showSendError(error);
    }

    /**
     * Maps a server error to a ClaimEditingError. Temporarily disabled gets a fixed message, and a
     * validation error passes on the server description. A logic error with editing data reports
     * who last edited the claim and when. Every other error gets the default.
     */
    private void handleError(Throwable throwable, ActionPerformingBundle<ClaimEditingError> bundle) {
        TApiError error = TApiErrorUtilsKt.getTApiErrorOrDefault(throwable);
        TClaimEditingData editingData =
                TApiErrorUtilsKt.getTClaimEditingDataOrNull(error);
        if (error.type.equals(TApiErrorType.TemporarilyDisabled.getType())) {
            bundle.notifyError(new ClaimEditingError("Temporarily disabled! Pls, wait."));
        } else if (error.type.equals(TApiErrorType.ValidationError.getType())) {
            bundle.notifyError(new ClaimEditingError(error.description));
        } else if (error.type.equals(TApiErrorType.LogicError.getType()) && editingData != null) {
            // A timestamp that fails to parse yields 0 instead of failing, so the error still
            // reaches the view.
            Optional<Date> parseResult = ApiUtils.parseDateWithPattern("yyyy-MM-dd'T'HH:mm:ss", editingData.getRecentTimestamp());
            long ts = parseResult.isPresent() ? parseResult.get().getTime() : 0L;
            String name = editingData.getUserLabel();
            bundle.notifyError(new ClaimEditingError(ts, name));
        } else {
            bundle.notifyError(new ClaimEditingError());
        }
    }

    public void saveClaim() {
        submitChange(2, saveBundle);
    }

    public void saveDraft() {
        // Drafts validate in state 1. A draft may lack a subject and filled rows, but row values
        // and the photo limit are still checked.
        final Pair<DClaimChanges, ClaimValidationError> pair = buildChanges(1);
        if (pair.second != null) {
            Timber.d("Error while adding claim to local drafts. Validation error.");
            view.showValidationError(pair.second);
        } else {

            final DClaimChanges changes = pair.first;
            // The current claimId and draftId travel with the draft, and the second value is fixed
            // at 0.
            final DClaimDetails draft = new DClaimDetails(
                    changes.status,
                    0L,
                    claimId,
                    draftId,
                    invoice,
                    invoiceHead,
                    changes.rows,
                    changes.subjectId,
                    changes.comment,
                    changes.photos
            );
            documentsService.saveClaimDraft(draft)
                    .subscribeOn(schedulers.ioThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe(this::onDraftSaved, this::onDraftSaveError);
        }
    }

    public void sendClaim() {
        // State 3 also requires a subject and at least one filled row.
        submitChange(3, sendBundle);
    }

    private void submitChange(final int editState, final ActionPerformingBundle<ClaimEditingError> bundle) {
        final Pair<DClaimChanges, ClaimValidationError> pair = buildChanges(editState);
        if (pair.second != null) {
            Timber.d("Error while changing claim. Validation error.");
            view.showValidationError(pair.second);
        } else {
            final DClaimChanges changes = pair.first;
            // Progress is signalled only after validation passes, so a validation error never puts
            // the bundle into progress.
            bundle.notifyInProgress();
            // The claim timestamp is read from the view at submit time.
            documentsService.sendClaimChanges(changes, view.getClaimTimestamp())
                    .doOnNext(this::removeLocalDraft)
                    .subscribeOn(schedulers.ioThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe(
                            (result) -> onChangeSuccess(editState, bundle, result),
                            (thr) -> onChangeError(bundle, thr)
                    );
        }
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Bundle callbacks are connected only while a view is attached; onViewDetached releases
        // them.
        saveBundle.attach(
                ClaimDetailsPresenter.this::onSaveSuccess,
                this::onSaveFailed,
                this::onSaveInProgress
        );
        sendBundle.attach(
                ClaimDetailsPresenter.this::onSendSuccess,
                this::onSendFailed,
                this::onSendInProgress
        );
        deleteBundle.attach(
                ClaimDetailsPresenter.this::onDeleteSuccess,
                this::onDeleteFailed,
                this::onDeleteInProgress
        );
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        saveBundle.detach();
        sendBundle.detach();
        deleteBundle.detach();
    }

    @Override
    public void showLoading() {
        super.showLoading();

        Timber.d("Loading claim details with claim subjects...");

        // Subject names are requested in the language of the ex-user locale when an ex token is
        // present, otherwise in the user locale.
        Flowable<List<TClaimSubject>> f1 = documentsService
                .fetchClaimSubjects(
                        TLanguages.getLangIdForCurLocale(
                                currentUser.hasExToken() ?
                                        currentUser.getExUserLocale() :
                                        currentUser.getUserLocale()
                        )
                );

        Flowable<Pair> f2;
        // Existing claims and drafts load their details alongside the subjects, and zipWith emits
        // only after both have arrived.
        if (editState != -1) {
            f2 = f1
                    .zipWith(
                            documentsService.fetchClaimDetails(editState, claimId, draftId),
                            Pair::new
                    );
        } else {
            f2 = f1.map(ClaimDetailsPresenter::pairWithEmptyDetails);
        }

        f2
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onDetailsLoaded, this::onDetailsError);
    }

    /**
     * A local draft (editState 1) is removed by draftId. Any other state removes the server claim
     * by claimId and the claim timestamp.
     */
    public void deleteClaim() {
        // Progress is signalled before the request, and errors go through handleError as they do
        // for save and send.
        deleteBundle.notifyInProgress();
        final Flowable<DClaimEditingResult> request = editState == 1 ?
                documentsService.removeClaimDraft(draftId) :
                documentsService.removeClaim(claimId, view.getClaimTimestamp());
        request
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onClaimRemoved,
                        this::onRemoveError
                );
    }
}
