/*
 * Declares the screen contract for editing a claim: the presenter reads the form's values, such as
 * the date, per-row quantities and amounts, comment, subject and photos, and drives the screen
 * through progress, success and error callbacks. The loaded data is a pair of the subject list and
 * the claim details.
 */
package com.talnetro.android_app.presentation.view.claims;

import androidx.core.util.Pair;

import com.talnetro.android_app.data.network.model.documents.TClaimSubject;
import com.talnetro.android_app.domain.model.documents.DClaimDetails;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.documents.ClaimEditingError;
import com.talnetro.android_app.presentation.model.documents.ClaimValidationError;

import java.math.BigDecimal;
import java.util.List;

public interface ClaimDetailsView extends MvpViewLUE<Pair<List<TClaimSubject>, DClaimDetails>, Boolean> {

    Long getClaimTimestamp();

    /**
     * Quantity and amount are looked up by rowId, so each claim row is read separately.
     */
    BigDecimal getClaimedQuantity(final long rowId);

    BigDecimal getClaimedAmount(final long rowId);

    String getComment();

    Integer getSubjectId();

    void showDraftSaved();

    void showSendSuccess();

    void showSaveSuccess();

    void clearPhotos();

    void showSaveProgress();

    void showDraftSaveError();

    void showSendProgress();

    /**
     * Save, send and delete failures each have their own callback, and all carry a
     * ClaimEditingError.
     */
    void showSendError(final ClaimEditingError error);

    void showDeleteError(final ClaimEditingError error);

    void showSaveError(final ClaimEditingError error);

    void showDeleteSuccess();

    void showValidationError(final ClaimValidationError validationError);

    List<DClaimDetails.Photo> getClaimPhotos();
}
