/*
 * Supplies an InvoiceDetailsPresenter tied to one invoice that is fixed when the module is
 * constructed.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.model.documents.DInvoice;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.documents.InvoiceDetailsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class InvoiceDetailsModule {

    /**
     * Set once in the constructor, so every presenter from this module shows the same invoice.
     */
    private final DInvoice invoice;

    @Provides
    InvoiceDetailsPresenter createPresenter(RxSchedulers schedulers, DocumentsService documentsService){
        // Creates a new presenter per call, passing the invoice after the two injected
        // dependencies.
        return new InvoiceDetailsPresenter(schedulers, documentsService, invoice);
    }

    public InvoiceDetailsModule(DInvoice invoice) {
        this.invoice = invoice;
    }

}
