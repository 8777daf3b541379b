/*
 * Loads one processed claim together with its invoice details for display, and lets the user
 * attach extra photos to it. showLoading checks the claim, fetches the claim list for
 * claim.firstId and the invoice details in parallel, zips the two results, and picks the claim
 * whose two amounts match this one. The resulting pair goes to setContent, or to setError on
 * failure. submitAdditionalPhotos validates and converts the photos and sends them as claim
 * changes. Its outcome flows through an ActionPerformingBundle whose handlers are bound in
 * onViewAttached and released in onViewDetached.
 */
package com.talnetro.android_app.presentation.presenter.claims;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.documents.TProcessedClaimEditingResult;
import com.talnetro.android_app.domain.model.documents.DClaim;
import com.talnetro.android_app.domain.model.documents.DClaimDetails;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetailsBundle;
import com.talnetro.android_app.domain.model.documents.DProcessedClaimChanges;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.common.ActionPerformingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.model.documents.ClaimAdditionalPhoto;
import com.talnetro.android_app.presentation.model.documents.ClaimEditingError;
import com.talnetro.android_app.presentation.view.claims.ClaimProcessedDetailsView;

import io.reactivex.Flowable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import timber.log.Timber;

/**
 * The Disposables returned by the subscribe calls in this class are not kept, and this annotation
 * keeps lint from flagging that.
 */
@SuppressLint("CheckResult")
public class ClaimProcessedDetailsPresenter extends MvpPresenterLUE<Pair<DClaim, DInvoiceDetailsBundle>, Boolean, ClaimProcessedDetailsView> {
    /**
     * Its id, user, amounts and count drive both the details request and the photo submission.
     */
    private final DClaim claim;
    private final RxSchedulers schedulers;
    private final DocumentsService documentsService;

    /**
     * Carries the result of a photo submission to the handlers registered in onViewAttached.
     */
    private final ActionPerformingBundle<ClaimEditingError> actions;

    public ClaimProcessedDetailsPresenter(DClaim claim,
                                          RxSchedulers schedulers,
                                          DocumentsService documentsService) {
        this.claim = claim;
        this.schedulers = schedulers;
        this.documentsService = documentsService;

        actions = new ActionPerformingBundle<>();
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // A null claim, a missing id, or a zero value in either amount puts the screen straight
        // into the error state, and no request is made.
        if (claim == null || claim.firstId == null || claim.firstAmount == 0 || claim.secondAmount == 0) {
            setError(true);
            return;
        }

        // zip pairs the first emission of each source; an error from either source goes to
        // onDetailsLoadError. Fetching runs on the io scheduler and matching on computation, and
        // delivery moves to the main thread before setContent or setError runs.
        Flowable.zip(
                documentsService.fetchClaims(claim.firstId),
                documentsService.fetchInvoiceDetails(claim.user.id, claim.firstAmount),
                Pair::new
        ).subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.computationThread())
                .map(this::findMatchingClaim)
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onDetailsLoaded,
                        this::onDetailsLoadError
                );
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // The three handlers are passed in the order the other presenters here also use: success,
        // error, then in progress. In progress shows the view's loading state.
        actions.attach(
                this::showEditingForm,
                this::showEditingError,
                this::hideEditingProgress
        );
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();

        // Releases the handlers bound in onViewAttached.
        actions.detach();
    }

    /**
     * A null list is treated as empty. The first claim passing isSameClaim is returned, or null if
     * none does, beside the unchanged invoice details. For example, with amounts 10 and 20 and a
     * list of (10,30), (10,20), (10,20), the second entry is chosen.
     */
    private Pair<DClaim, DInvoiceDetailsBundle> findMatchingClaim(Pair<List<DClaim>, DInvoiceDetailsBundle> pair) {
        final Collection<DClaim> claims = pair.first != null ? pair.first : Collections.<DClaim>emptyList();
        final Optional<DClaim> maybeMatchingClaim = StreamSupport.stream(claims)
                .filter(this::isSameClaim)
                .findFirst();

        return Pair.create(maybeMatchingClaim.isPresent() ? maybeMatchingClaim.get() : null, pair.second);
    }

    /**
     * Matches on the two amounts alone; ids are not compared, so different claims with equal
     * amounts count as the same.
     */
    private boolean isSameClaim(DClaim estimatedClaim) {
        return estimatedClaim.firstAmount == claim.firstAmount &&
                estimatedClaim.secondAmount == claim.secondAmount;
    }

    private void onDetailsLoaded(Pair<DClaim, DInvoiceDetailsBundle> claim) {
        setContent(claim);
    }

    private void onDetailsLoadError(Throwable t) {
        setError(true);
    }

    /**
     * A null photo list is treated as empty. Only photos flagged as additional are kept, and each
     * becomes a domain photo that carries just its URI.
     */
    public void submitAdditionalPhotos(List<ClaimAdditionalPhoto> photos) {
        final List<DClaimDetails.Photo> domainPhotos = StreamSupport.stream(photos != null ? photos : Collections.<ClaimAdditionalPhoto>emptyList())
                .filter(ClaimAdditionalPhoto::isAdditionalPhoto)
                .map(ClaimProcessedDetailsPresenter::toDetailsPhoto)
                .collect(Collectors.toList());

        // The request is refused with a message-less ClaimEditingError when the claim count is
        // below 4, when no additional photos remain, or when there is no id. For example, a count
        // of 3 fails here even if photos were given.
        if (claim.count < 4 || domainPhotos.isEmpty() || claim.firstId == null) {
            actions.notifyError(new ClaimEditingError());
            return;
        }

        // Progress is reported before the request starts, so the view shows its loading state at
        // once.
        actions.notifyInProgress();

        final DProcessedClaimChanges changes = new DProcessedClaimChanges(
                claim.user.id,
                claim.firstAmount, claim.secondAmount,
                domainPhotos
        );

        // The changes are sent under claim.firstId, and the result is delivered on the main thread
        // so the view handlers can update the UI.
        documentsService.sendProcessedClaimChanges(claim.firstId, changes)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onClaimChanged, this::onClaimChangeError);
    }

    private static DClaimDetails.Photo toDetailsPhoto(ClaimAdditionalPhoto photo) {
        return new DClaimDetails.Photo(photo.getUri());
    }

    /**
     * The returned result is not inspected; any successful response counts as success.
     */
    private void onClaimChanged(TProcessedClaimEditingResult result) {
        Timber.d("Claim successfully changed.");

        actions.notifySuccess();
    }

    private void onClaimChangeError(Throwable error) {
        Timber.e(error, "Error while changing claim. Unknown error.");

        // The error's localized message is passed on so the view can show it.
        actions.notifyError(new ClaimEditingError(error.getLocalizedMessage()));
    }

    private void showEditingForm() {
        view.showSubmitSuccess();
    }

    private void showEditingError(ClaimEditingError error) {
        view.showEditingError(error);
    }

    private void hideEditingProgress() {
        view.showLoadingState();
    }
}
