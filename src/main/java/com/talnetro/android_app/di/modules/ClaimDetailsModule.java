/*
 * Carries the data one claim screen needs and builds a ClaimDetailsPresenter from it plus the
 * schedulers, current user and documents service its factory supplies. One constructor fills the
 * invoice and its head, the other the plantation and customer ids, and each leaves the other pair
 * null.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.model.documents.DInvoice;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.claims.ClaimDetailsPresenter;

public class ClaimDetailsModule {
    private final int claimId;
    private final Long plantationId;
    private final Long customerId;
    private final DInvoice invoice;
    private final DInvoiceDetails.Head invoiceHead;


    ClaimDetailsPresenter createPresenter(RxSchedulers rxSchedulers, CurrentUser currentUser, DocumentsService documentsService) {
        // All five held values pass through unchanged, so the presenter receives either the
        // invoice pair or the two ids from one constructor, with the other pair null.
        return new ClaimDetailsPresenter(rxSchedulers, currentUser, documentsService, claimId, plantationId, customerId, invoice, invoiceHead);
    }

    public ClaimDetailsModule(int claimId, DInvoice invoice, DInvoiceDetails.Head invoiceHead) {
        this.claimId = claimId;
        this.invoice = invoice;
        this.invoiceHead = invoiceHead;
        this.plantationId = null;
        this.customerId = null;
    }

    // Используется, когда данных по накладной у нас нет
    public ClaimDetailsModule(int claimId, Long plantationId, Long customerId){
        this.claimId = claimId;
        this.plantationId = plantationId;
        this.customerId = customerId;
        // For example, new ClaimDetailsModule(5, 10L, 20L) leaves invoice and invoiceHead null.
        this.invoice = null;
        this.invoiceHead = null;
    }

}
