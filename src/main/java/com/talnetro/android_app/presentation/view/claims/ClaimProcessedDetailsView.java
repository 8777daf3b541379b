/*
 * Declares the screen contract for a processed claim, whose loaded data pairs the claim with its
 * invoice details bundle, plus loading, editing-error and submit-success callbacks.
 */
package com.talnetro.android_app.presentation.view.claims;

import androidx.core.util.Pair;

import com.talnetro.android_app.domain.model.documents.DClaim;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetailsBundle;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.documents.ClaimEditingError;

public interface ClaimProcessedDetailsView extends MvpViewLUE<Pair<DClaim, DInvoiceDetailsBundle>, Boolean> {

    void showLoadingState();

    void showEditingError(final ClaimEditingError error);

    void showSubmitSuccess();
}
