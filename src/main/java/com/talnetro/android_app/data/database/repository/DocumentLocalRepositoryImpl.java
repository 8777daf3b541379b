/*
 * Backs invoice, invoice detail, claim subject and claim draft data with ObjectBox boxes opened
 * once in the constructor. Writes and most reads run on the box during the method call and wrap
 * the finished result in an RxJava type; only getInvoices defers its query through RxQuery. Claim
 * drafts carry their own ids: saveClaimDraft returns them, and getClaimDraft and deleteClaimDraft
 * take them.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.documents.DbClaimDraft;
import com.talnetro.android_app.data.database.model.documents.DbClaimDraft_;
import com.talnetro.android_app.data.database.model.documents.DbClaimsSubjects;
import com.talnetro.android_app.data.database.model.documents.DbClaimsSubjects_;
import com.talnetro.android_app.data.database.model.documents.DbInvoiceDetails;
import com.talnetro.android_app.data.database.model.documents.DbInvoices;
import com.talnetro.android_app.domain.model.documents.DClaimEditingResult;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.rx.RxQuery;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import java8.util.Optional;

public class DocumentLocalRepositoryImpl implements DocumentLocalRepository {
    private final Box<DbInvoices> invoicesBox;
    private final Box<DbInvoiceDetails> invoiceDetailsBox;
    private final Box<DbClaimsSubjects> claimsSubjectsBox;
    private final Box<DbClaimDraft> claimDraftBox;

    public DocumentLocalRepositoryImpl(BoxStore boxStore) {
        invoicesBox = boxStore.boxFor(DbInvoices.class);
        invoiceDetailsBox = boxStore.boxFor(DbInvoiceDetails.class);
        claimsSubjectsBox = boxStore.boxFor(DbClaimsSubjects.class);
        claimDraftBox = boxStore.boxFor(DbClaimDraft.class);
    }

    @Override
    public Flowable<Long> saveClaimDraft(DbClaimDraft claimDraft) {
        // Emits the id that Box.put returns. For a new draft with id 0 this is the id the store
        // just assigned, so the caller can later load or delete that draft.
        return Flowable.fromIterable(Collections.singleton(claimDraftBox.put(claimDraft)));
    }

    @Override
    public Completable saveInvoices(DbInvoices invoices) {
        return Observable.fromIterable(Collections.singleton(invoicesBox.put(invoices)))
                .ignoreElements();
    }

    @Override
    public Flowable<List<DbInvoiceDetails>> getInvoiceDetails() {
        // Returns every stored detail row as read at call time; an empty box yields an empty list,
        // not an error.
        return Flowable.just(invoiceDetailsBox.query().build().find());
    }

    @Override
    public Flowable<List<DbClaimDraft>> getClaimDrafts() {
        return Flowable.just(claimDraftBox.query()
                .build()
                .find());
    }

    @Override
    public Flowable<DClaimEditingResult> deleteClaimDraft(long id) {
        // Removal happens now, not on subscription, and its outcome is not checked, so the result
        // carries the id even when no draft had it.
        claimDraftBox.remove(id);
        return Flowable.just(new DClaimEditingResult(id));
    }

    @Override
    public Completable saveClaimsSubjects(DbClaimsSubjects claimsSubjects) {
        return Observable.fromIterable(Collections.singleton(claimsSubjectsBox.put(claimsSubjects)))
                .ignoreElements();
    }

    @Override
    public Flowable<Optional<DbClaimsSubjects>> getClaimsSubjects(long langId) {
        // findUnique expects at most one subjects record per langId. With none it returns null,
        // giving an empty Optional.
        return Flowable.just(Optional.ofNullable(claimsSubjectsBox.query()
                .equal(DbClaimsSubjects_.langId, langId)
                .build()
                .findUnique()));
    }

    @Override
    public Flowable<Optional<DbClaimDraft>> getClaimDraft(long id) {
        return Flowable.just(Optional.ofNullable(claimDraftBox.query()
                .equal(DbClaimDraft_.id, id)
                .build()
                .findUnique()));
    }

    @Override
    public Flowable<Optional<DbInvoices>> getInvoices() {
        // Runs the query when subscribed and emits each stored DbInvoices as its own present
        // Optional. With none stored it completes without emitting.
        return RxQuery.flowableOneByOne(invoicesBox.query()
                .build())
                .map(java8.util.Optional::ofNullable);
    }
}
