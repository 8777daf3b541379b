/*
 * Declares the calls a balance records screen must accept, extending MvpViewLUE with
 * BalanceRecordBundle content and BalanceError errors. It adds a separate loading indicator, an
 * empty-list message, records paired with a Boolean flag, invoice details and a list of claims.
 * The pair type here is kotlin.Pair, not the androidx Pair.
 */
package com.talnetro.android_app.presentation.view.balance;

import com.talnetro.android_app.domain.model.documents.DClaim;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetailsBundle;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.balance.BalanceError;
import com.talnetro.android_app.presentation.model.balance.BalanceRecordBundle;

import java.util.List;

import kotlin.Pair;

public interface RecordsView extends MvpViewLUE<BalanceRecordBundle, BalanceError> {

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showEmptyMessage();

    void showRecords(Pair<BalanceRecordBundle, Boolean> pair);

    void showInvoiceDetails(DInvoiceDetailsBundle bundle);

    void showClaims(List<? extends DClaim> claims);
}
