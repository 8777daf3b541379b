/*
 * Declares local storage of invoices, invoice details, claim subjects and claim drafts.
 * Single-object reads wrap their result in an Optional, while list reads return every stored item.
 * Claim drafts are addressed by their own id, and claim subjects by a language id.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.documents.DbClaimDraft;
import com.talnetro.android_app.data.database.model.documents.DbClaimsSubjects;
import com.talnetro.android_app.data.database.model.documents.DbInvoiceDetails;
import com.talnetro.android_app.data.database.model.documents.DbInvoices;
import com.talnetro.android_app.domain.model.documents.DClaimEditingResult;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import java8.util.Optional;

public interface DocumentLocalRepository {
    Flowable<Long> saveClaimDraft(DbClaimDraft claimDraft);

    Completable saveInvoices(DbInvoices invoices);

    Flowable<List<DbInvoiceDetails>> getInvoiceDetails();

    Flowable<List<DbClaimDraft>> getClaimDrafts();

    /**
     * Emits a DClaimEditingResult naming the id that was asked to be removed.
     */
    Flowable<DClaimEditingResult> deleteClaimDraft(long id);

    Completable saveClaimsSubjects(DbClaimsSubjects claimsSubjects);

    Flowable<Optional<DbClaimsSubjects>> getClaimsSubjects(long langId);

    Flowable<Optional<DbClaimDraft>> getClaimDraft(long id);

    Flowable<Optional<DbInvoices>> getInvoices();
}
